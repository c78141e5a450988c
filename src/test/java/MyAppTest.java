/*
 * Runs the program through main and passes if some MyFrame is visible among all frames, disposing
 * each frame afterwards.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

public class MyAppTest
{
  @Test
  public void startShowsMyFrame() throws Exception
  {
    MyApp.main(new String[0]);
    boolean shown = false;
    for (Frame f : Frame.getFrames())
    {
      if (f instanceof MyFrame && f.isVisible()) shown = true;
      f.dispose();
    }
    assertTrue(shown);
  }
}
