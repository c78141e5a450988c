/*
 * Passes each action event it receives, unchanged, to the exit menu handler on the frame it holds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrame_jMenuFileExit_actionAdapter implements ActionListener {

  /**
   * Fixed at construction; every event goes here.
   */
  private final MyFrame frame;

  MyFrame_jMenuFileExit_actionAdapter(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.jMenuFileExit_actionPerformed(e);
  }
}
