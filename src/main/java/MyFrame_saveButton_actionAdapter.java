/*
 * Passes each action event it receives, unchanged, to the save handler on the frame it holds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrame_saveButton_actionAdapter implements ActionListener {

  /**
   * Fixed at construction; every event goes to this frame.
   */
  private final MyFrame frame;

  MyFrame_saveButton_actionAdapter(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.saveButton_actionPerformed(e);
  }
}
