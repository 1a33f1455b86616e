/*
 * Manual demo that shows each of the four dialog types in turn from one instance and prints the
 * boolean each returns.
 */
package seu.edu.MessageDialog;

public class text {
	public static void main(String args[]){
		MessageDialog md=new MessageDialog();
		System.out.println(md.showMessage("SUCCEED","这是一个测试"));
		System.out.println(md.showMessage("ERROR","这是一个测试"));
		System.out.println(md.showMessage("WARNING","这是一个测试"));
		System.out.println(md.showMessage("YES_NO","这是一个测试"));
		
	}
}
