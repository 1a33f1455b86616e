/*
 * Shows a modal, undecorated, centred message box whose background image and buttons depend on a
 * type string, and reports which button was pressed. A caller keeps one instance and calls
 * showMessage, which builds a second dialog wired back to that caller. The buttons write the
 * caller's result field and dispose the dialog. Because the dialog is modal, setVisible blocks
 * until a button closes it, so result is read only after the choice is made.
 */
package seu.edu.MessageDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MessageDialog extends JDialog{


	private static final long serialVersionUID = 1L;
	private static String ERROR_IMAGE="/Image/MessageDialog/Error.png";
	private static String YES_NO_IMAGE="/Image/MessageDialog/resure.png";
	private static String SUCCEED_IMAGE="/Image/MessageDialog/succeed.png";
	private static String WARNING_IMAGE="/Image/MessageDialog/warning.png";
	private String message=null;
	private JLabel Label;
	private ImageIcon icon=null;
	private JButton cancelButton;
	public boolean result=true;//set by the dialog buttons, returned by showMessage
	
	
	/**
	 * Screen size is read once per instance and used only to centre the dialog.
	 */
	public int width=Toolkit.getDefaultToolkit().getScreenSize().width;
	public int height=Toolkit.getDefaultToolkit().getScreenSize().height;
	public int windowsWedth=384;
	public int windowsHeight=264;

	
	
	public MessageDialog(){
		
	}
	public MessageDialog(String type,String ms,MessageDialog md){
		setModal(true);
		this.message=ms;
		// Centres the window; on a 1920x1080 screen this gives x=(1920-384)/2=768 and
		// y=(1080-264)/2=408.
		setBounds((width-windowsWedth)/2, (height-windowsHeight)/2, windowsWedth, windowsHeight);
		JPanel panel = new JPanel();
		panel.setForeground(Color.WHITE);
		setUndecorated(true);
		// A fully transparent background is only allowed on an undecorated window, so
		// setUndecorated must run first; the window then shows just the image and the controls.
		setBackground(new Color(0,0,0,0));
		panel.setOpaque(false);
		this.setContentPane(panel);
		// With no layout manager, every control is placed by its own setBounds coordinates.
		panel.setLayout(null);

		JTextArea MessageTextArea = new JTextArea();
		MessageTextArea.setEditable(false);
		MessageTextArea.setFont(new Font("微软雅黑", Font.PLAIN, 18));
		MessageTextArea.setOpaque(false);
		MessageTextArea.setLineWrap(true);
		MessageTextArea.setBounds(86, 134, 219, 52);
		panel.add(MessageTextArea);

		
		JButton sureButton = new JButton("");
		sureButton.setIcon(new ImageIcon(MessageDialog.class.getResource("/Image/MessageDialog/确定 error.png")));
		sureButton.setBounds(24, 198, 168, 41);
		sureButton.setContentAreaFilled(false);
		sureButton.setFocusPainted(false);
		sureButton.setBorderPainted(false);
		sureButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// Writes to the caller instance passed in rather than to this dialog, because
				// showMessage returns the caller's field.
				md.result=true;
				MessageDialog.this.dispose();
				
			}

		});
		
		JButton cancelButton = new JButton("");
		cancelButton.setIcon(new ImageIcon(MessageDialog.class.getResource("/Image/MessageDialog/取消.png")));
		cancelButton.setBounds(191, 198, 168, 41);
		cancelButton.setContentAreaFilled(false);
		cancelButton.setFocusPainted(false);
		cancelButton.setBorderPainted(false);
		cancelButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				md.result=false;
				MessageDialog.this.dispose();
			}

		});
		
		Label = new JLabel("");
		Label.setBounds(0, 0, windowsWedth, windowsHeight);
		
		// In every branch the background label is added after the buttons, because Swing paints
		// earlier-added children on top, which keeps the image behind them. A null type throws
		// here, and any other type adds only the text area.
		if(type.equals("ERROR")){
			icon= new ImageIcon(MessageDialog.class.getResource(ERROR_IMAGE));
			Label.setIcon(icon);
			MessageTextArea.setText(ms);
			// A single button is centred: (384-168)/2=108.
			sureButton.setBounds(108, 198, 168, 41);
			panel.add(sureButton);
			panel.add(Label);
			
		}
		else if(type.equals("YES_NO")){
			icon= new ImageIcon(MessageDialog.class.getResource(YES_NO_IMAGE));
			Label.setIcon(icon);
			MessageTextArea.setText(ms);
			sureButton.setBounds(24, 198, 168, 41);
			cancelButton.setBounds(191, 198, 168, 41);
			panel.add(sureButton);
			panel.add(cancelButton);
			panel.add(Label);
			
		}
		else if(type.equals("SUCCEED")){
			icon= new ImageIcon(MessageDialog.class.getResource(SUCCEED_IMAGE));
			Label.setIcon(icon);
			MessageTextArea.setText(ms);
			sureButton.setBounds(108, 198, 168, 41);
			panel.add(sureButton);
			panel.add(Label);
		}
		
		else if(type.equals("WARNING")){
			icon= new ImageIcon(MessageDialog.class.getResource(WARNING_IMAGE));
			Label.setIcon(icon);
			sureButton.setBounds(24, 198, 168, 41);
			cancelButton.setBounds(191, 198, 168, 41);
			MessageTextArea.setText(ms);
			panel.add(sureButton);
			panel.add(cancelButton);
			panel.add(Label);
		}
	}

	public boolean showMessage(String messageType,String message){
		MessageDialog md=new MessageDialog(messageType,message,this);
		md.setVisible(true);
		
		// Reached only after the modal dialog is disposed; true means the confirm button was
		// pressed and false means cancel.
		return result;
	}
}
