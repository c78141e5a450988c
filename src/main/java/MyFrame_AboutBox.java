/*
 * Shows a dialog, owned by the frame passed in, with two text lines stacked above an OK button.
 * The constructor builds every component in jbInit. The dialog registers itself as the button's
 * listener, so pressing OK disposes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MyFrame_AboutBox extends JDialog implements ActionListener
{

  private JPanel panel1 = new JPanel();
  private JPanel insetsPanel1 = new JPanel();
  private JPanel insetsPanel2 = new JPanel();
  private JButton button1 = new JButton();
  private JLabel label1 = new JLabel();
  private JLabel label2 = new JLabel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private GridLayout gridLayout1 = new GridLayout();

  //Construct the dialog
  public MyFrame_AboutBox(Frame parent)
  {
    super(parent);
    try  {
      // Any exception thrown during setup is only printed, so the dialog can still be shown with
      // its components partly built.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    this.setTitle("About");
    panel1.setLayout(borderLayout1);
    insetsPanel1.setLayout(gridLayout1);
    // The empty 10-pixel border on every side only pads the labels from the dialog's edges and
    // draws nothing.
    insetsPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // A grid of one column and two rows stacks label1 above label2 at equal heights.
    gridLayout1.setColumns(1);
    gridLayout1.setRows(2);
    label1.setText("CSE258 Project 2 Spring 2003");
    label2.setText("by Alex Sample");
    button1.setText("OK");
    button1.addActionListener(this);
    insetsPanel1.add(label1, null);
    insetsPanel1.add(label2, null);
    insetsPanel2.add(button1, null);
    panel1.add(insetsPanel1, BorderLayout.CENTER);
    panel1.add(insetsPanel2, BorderLayout.SOUTH);
    this.getContentPane().add(panel1, null);
    // The size is fixed, so whatever size the caller gives the dialog stays as it is.
    setResizable(false);
  }
  //Close the dialog on a button event
  public void actionPerformed(ActionEvent e)
  {
    // The only action source registered here is button1, so this runs when OK is pressed and
    // releases the dialog window.
    dispose();
  }
}
