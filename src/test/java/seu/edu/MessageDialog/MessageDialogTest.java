/*
 * Drives MessageDialog through real windows: a helper thread polls for each showing dialog,
 * records its text, backdrop image description and button x positions into shared fields, then
 * clicks a chosen button. Each test calls showMessage on its own thread, then checks the returned
 * answer and the recorded fields, which hold whatever the most recent dialog showed. The clicker
 * must be started before the dialog opens, since it is what dismisses it.
 */
package seu.edu.MessageDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

// Needs a display (xvfb-run). Each dialog is clicked through its own buttons from a helper
// thread; the timeouts fail a dialog that never shows instead of blocking the run.
public class MessageDialogTest {

	private String shownText;
	private String backdrop;
	private final List<Integer> buttonXs = new ArrayList<>();

	// Waits for each next MessageDialog to show, notes its parts and clicks its button picks[i]
	// (0 confirm, 1 cancel).
	private void clickWhenShown(int... picks) {
		Thread clicker = new Thread(() -> {
			try {
				for (int pick : picks) {
					MessageDialog shown = null;
					// Polls every 50 ms for up to 100 tries, about 5 s per dialog, which is within
					// the test timeouts.
					for (int i = 0; i < 100 && shown == null; i++) {
						Thread.sleep(50);
						for (Window w : Window.getWindows())
							if (w instanceof MessageDialog && w.isShowing()) shown = (MessageDialog) w;
					}
					MessageDialog dialog = shown;
					// Reading and clicking Swing components happens on the event thread, and
					// invokeAndWait makes the next pick wait until this click is made.
					SwingUtilities.invokeAndWait(() -> {
						List<JButton> buttons = new ArrayList<>();
						buttonXs.clear();
						for (Component c : dialog.getContentPane().getComponents()) {
							if (c instanceof JTextArea) shownText = ((JTextArea) c).getText();
							if (c instanceof JLabel) backdrop = ((ImageIcon) ((JLabel) c).getIcon()).getDescription();
							if (c instanceof JButton) { buttons.add((JButton) c); buttonXs.add(c.getX()); }
						}
						// Buttons are indexed in content-pane order, so pick 1 is the second
						// button found.
						buttons.get(pick).doClick();
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// Daemon, so a clicker still polling after a failed test cannot keep the JVM running.
		clicker.setDaemon(true);
		clicker.start();
	}

	private boolean show(String type, int pick) {
		MessageDialog md = new MessageDialog();
		// Preset to the opposite of the answer the click should give, so a default value cannot
		// pass the check.
		md.result = pick != 0;
		// Started before showMessage so it is already polling when the dialog appears.
		clickWhenShown(pick);
		boolean answer = md.showMessage(type, "msg " + type);
		assertEquals("msg " + type, shownText);
		return answer;
	}

	@Test(timeout = 10000)
	public void succeedShowsOneCentredConfirm() {
		assertTrue(show("SUCCEED", 0));
		assertTrue(backdrop.endsWith("/succeed.png"));
		assertEquals(Arrays.asList(108), buttonXs);
	}

	@Test(timeout = 10000)
	public void errorShowsOneCentredConfirm() {
		assertTrue(show("ERROR", 0));
		assertTrue(backdrop.endsWith("/Error.png"));
		assertEquals(Arrays.asList(108), buttonXs);
	}

	@Test(timeout = 10000)
	public void warningConfirmsOrCancels() {
		assertTrue(show("WARNING", 0));
		assertFalse(show("WARNING", 1));
		// backdrop and buttonXs now come from the second, cancelled dialog.
		assertTrue(backdrop.endsWith("/warning.png"));
		// Two buttons, read in content-pane order.
		assertEquals(Arrays.asList(24, 191), buttonXs);
	}

	@Test(timeout = 10000)
	public void yesNoConfirmsOrCancels() {
		assertTrue(show("YES_NO", 0));
		assertFalse(show("YES_NO", 1));
		assertTrue(backdrop.endsWith("/resure.png"));
		assertEquals(Arrays.asList(24, 191), buttonXs);
	}

	/**
	 * Four dialogs, each allowed about 5 s of polling, hence the longer timeout.
	 */
	@Test(timeout = 20000)
	public void textPrintsEachAnswer() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each answer reach the buffer as it is printed.
		System.setOut(new PrintStream(printed, true));
		try {
			clickWhenShown(0, 0, 0, 0);
			text.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R splits on any line break, so the check holds with either platform separator; four
		// confirm clicks should print four true lines.
		assertEquals(Arrays.asList("true", "true", "true", "true"), Arrays.asList(printed.toString().trim().split("\\R")));
	}
}
