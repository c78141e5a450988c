/*
 * Passes each action event it receives, unchanged, to the about menu handler on the frame it
 * holds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrame_jMenuHelpAbout_actionAdapter implements ActionListener {
  
  /**
   * Fixed at construction; every event goes to this frame.
   */
  private final MyFrame frame;

  MyFrame_jMenuHelpAbout_actionAdapter(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.jMenuHelpAbout_actionPerformed(e);
  }
}
