/*
 * Before each test setUp builds a fresh MyFrame on the event thread, and tearDown disposes it. The
 * helpers reach the frame's private widgets by reflection and perform clicks and edits through
 * invokeAndWait, so each handler has finished before the assertions read the results. The tests
 * cover loading job files, running four placement strategies on one fixed job list, saving, random
 * generation and export, the about dialog, and ending the program. The last runs in a child JVM
 * because ending the program stops the whole process.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//Drives a real MyFrame through its private widgets, as a user clicks them
public class MyFrameTest
{
  /**
   * Each test gets a new directory that is deleted afterwards, so every test can reuse file names
   * such as place.txt.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private MyFrame frame;

  //Holes at loop 4: 0001-0100, 0151-0240, 0301-0700; jobs 7, 8, 9 wait for them
  private static final String[] PLACEMENT = {
    "Job  1  100k  1 steps", "Job  2  50k  20 steps", "Job  3  90k  1 steps",
    "Job  4  60k  20 steps", "Job  5  400k  1 steps", "Job  6  324k  20 steps",
    "Job  7  80k  5 steps", "Job  8  50k  5 steps", "Job  9  10k  5 steps"};

  @Before
  public void setUp() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame = new MyFrame());
  }

  @After
  public void tearDown()
  {
    frame.dispose();
  }

  /**
   * getDeclaredField looks only at fields of the object's own runtime class, so a renamed widget
   * makes the test fail with NoSuchFieldException.
   */
  private static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  private void click(String name) throws Exception
  {
    AbstractButton b = (AbstractButton) field(frame, name);
    // doClick calls the button's listeners synchronously, and invokeAndWait blocks until they
    // return.
    SwingUtilities.invokeAndWait(() -> b.doClick());
  }

  private void set(String name, Object value) throws Exception
  {
    Object c = field(frame, name);
    SwingUtilities.invokeAndWait(() -> {
      // Combo boxes take the value as their selected item, and text components take its toString.
      // Any other component type throws ClassCastException.
      if (c instanceof JComboBox) ((JComboBox) c).setSelectedItem(value);
      else ((JTextComponent) c).setText(value.toString());
    });
  }

  private String text(String name) throws Exception
  {
    Object c = field(frame, name);
    // This reads off the event thread and relies on the previous invokeAndWait having completed
    // every update.
    return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
  }

  private boolean enabled(String name) throws Exception
  {
    return ((Component) field(frame, name)).isEnabled();
  }

  private String jobFile(String name, String... lines) throws Exception
  {
    File f = tmp.newFile(name);
    // Files.write puts the platform line separator after each line, including the last one.
    Files.write(f.toPath(), Arrays.asList(lines), StandardCharsets.US_ASCII);
    return f.getAbsolutePath();
  }

  @Test
  public void aboutBoxOpensAndOkClosesIt() throws Exception
  {
    // The latch counts down only after doClick returns, and a modal dialog blocks that call until
    // it is closed.
    CountDownLatch returned = new CountDownLatch(1);
    AbstractButton about = (AbstractButton) field(frame, "jMenuHelpAbout");
    // invokeLater is used because invokeAndWait would block this thread behind the modal dialog.
    SwingUtilities.invokeLater(() -> { about.doClick(); returned.countDown(); });
    MyFrame_AboutBox box = null;
    // Polls every 100 ms, up to 100 times (about ten seconds), until an about box is showing.
    for (int i = 0; i < 100 && box == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof MyFrame_AboutBox && w.isShowing()) box = (MyFrame_AboutBox) w;
    }
    assertTrue("About box shown", box != null);
    assertTrue(box.isModal());
    assertEquals("CSE258 Project 2 Spring 2003", ((JLabel) field(box, "label1")).getText());
    assertEquals("by Alex Sample", ((JLabel) field(box, "label2")).getText());
    AbstractButton ok = (AbstractButton) field(box, "button1");
    SwingUtilities.invokeAndWait(() -> ok.doClick());
    assertTrue("modal show() returned", returned.await(10, TimeUnit.SECONDS));
    assertFalse(box.isShowing());
  }

  @Test
  public void inputFileListsJobsOrReportsMissingOrBadFile() throws Exception
  {
    String path = jobFile("in.txt", "Job  1  120k  5 steps", "Job  12  7k  300 steps");
    set("inputComboBox", path);
    click("loadButton");
    // Loaded lines are reformatted to fixed widths: "Job", the id in 3 columns, a space, the size
    // in 3 columns plus "k", then the steps in 3 columns. For example, id 12 with 7k and 300 steps
    // gives "Job 12   7k300 steps".
    assertEquals("Job  1 120k  5 steps\nJob 12   7k300 steps\n", text("inputArea"));
    assertEquals("File " + path + " loaded", text("statusBar"));
    assertTrue(enabled("runButton"));

    set("inputComboBox", jobFile("blank.txt", "Job  1  120k  5 steps", ""));
    click("loadButton");
    // A blank line inside the file makes the whole file invalid and disables running.
    assertEquals("Error: invalid job line in the specified file", text("statusBar"));
    assertFalse(enabled("runButton"));

    set("inputComboBox", new File(tmp.getRoot(), "missing.txt").getAbsolutePath());
    click("loadButton");
    // A file that does not exist also clears whatever the previous load put in the input area.
    assertEquals("", text("inputArea"));
    assertEquals("Error: cannot load the specified file", text("statusBar"));
    assertFalse(enabled("runButton"));
  }

  private String go(String strategy, String suffix, String... welcomes) throws Exception
  {
    String path = jobFile("place.txt", PLACEMENT);
    set("inputComboBox", path);
    click("loadButton");
    set("strategyComboBox", strategy);
    click("runButton");
    String report = text("outputArea");
    for (String w : welcomes)
      assertTrue(w, report.contains("+  Welcome Job" + w + "  0/3 loaded\n"));
    // Once every job has finished, all freed holes merge into one hole covering addresses
    // 0001-1024.
    assertTrue("freed holes merge", report.contains("MEMORY HOLE Address: 0001-1024\n*****"));
    assertTrue(report.matches("(?s).*\\* TOTAL LOOPS: +\\d+ \\* STEPS: +\\d+ \\*\n +\\*+\n$"));
    // The result name is the input path with its 4-character ".txt" removed, plus "_" and the
    // suffix, so place.txt becomes place_FIRST.txt.
    assertEquals(path.substring(0, path.length() - 4) + "_" + suffix + ".txt", text("saveResultField"));
    assertFalse("run again only after loading again", enabled("runButton"));
    return report;
  }

  @Test
  public void goFirstFit() throws Exception
  {
    // Job 7 (80k) fits the first hole, 0001-0080. Job 8 (50k) skips the 20k left at 0081-0100 and
    // takes 0151-0200. Job 9 (10k) fits that 20k remainder at 0081-0090.
    go("First Fit", "FIRST", "  7 Address: 0001-0080", "  8 Address: 0151-0200", "  9 Address: 0081-0090");
  }

  @Test
  public void goBestFit() throws Exception
  {
    // Job 7 (80k) takes the 90k hole, leaving 0231-0240. Job 8 (50k) takes the 100k hole, and job
    // 9 exactly fills the 10k remainder.
    go("Best Fit", "BEST", "  7 Address: 0151-0230", "  8 Address: 0001-0050", "  9 Address: 0231-0240");
  }

  @Test
  public void goWorstFit() throws Exception
  {
    // The 400k hole stays the largest for all three jobs, so they fill it one after another from
    // 0301.
    go("Worst Fit", "WORST", "  7 Address: 0301-0380", "  8 Address: 0381-0430", "  9 Address: 0431-0440");
  }

  @Test
  public void goNextFit() throws Exception
  {
    // Job 9 starts searching where job 8 was placed, so it takes 0201-0210 rather than going back
    // to 0081.
    go("Next Fit", "NEXT", "  7 Address: 0001-0080", "  8 Address: 0151-0200", "  9 Address: 0201-0210");
  }

  @Test
  public void saveWritesReportToSaveResultFile() throws Exception
  {
    // No welcome lines are passed, so go checks only the common parts of the report.
    String report = go("First Fit", "FIRST");
    click("saveButton");
    String saved = text("saveResultField");
    // The saved file must match the displayed report byte for byte.
    assertEquals(report, new String(Files.readAllBytes(Paths.get(saved)), StandardCharsets.US_ASCII));
    assertEquals("Results successfully saved to file " + saved + ".", text("statusBar"));
  }

  @Test
  public void generateMakesJobsInRangeOrReportsBadInput() throws Exception
  {
    set("numberOfJobsField", "25");
    set("minJobSizeField", "10");
    set("maxJobSizeField", "12");
    set("minJobStepsField", "2");
    set("maxJobStepsField", "3");
    click("generateButton");
    assertEquals("Random jobs generated.", text("statusBar"));
    // With 25 jobs, sizes between 10 and 12 and steps between 2 and 3, each line must carry an id
    // from 1 to 25 in order and values inside those bounds.
    String[] lines = text("exportArea").split("\n");
    assertEquals(25, lines.length);
    Pattern p = Pattern.compile("Job  (\\d+)  (\\d+)k  (\\d+) steps");
    for (int i = 0; i < lines.length; i++)
    {
      Matcher m = p.matcher(lines[i]);
      assertTrue(lines[i], m.matches());
      assertEquals(i + 1, Integer.parseInt(m.group(1)));
      int size = Integer.parseInt(m.group(2)), steps = Integer.parseInt(m.group(3));
      assertTrue(lines[i], size >= 10 && size <= 12 && steps >= 2 && steps <= 3);
    }

    set("numberOfJobsField", "1000");
    click("generateButton");
    // 1000 jobs is out of range, and the error also clears the export area.
    assertEquals("Error: cannot generate. Input number out of range.", text("statusBar"));
    assertEquals("", text("exportArea"));

    set("numberOfJobsField", "25");
    set("maxJobStepsField", "many");
    click("generateButton");
    // A non-numeric field makes the error message name the bad text in quotes.
    assertTrue(text("statusBar"), text("statusBar").matches("Error: .*\"many\" is an invalid number\\."));
  }

  @Test
  public void exportWritesJobsThatInputFileLoads() throws Exception
  {
    set("numberOfJobsField", "7");
    click("generateButton");
    String out = new File(tmp.getRoot(), "myjobs.txt").getAbsolutePath();
    set("exportFileNameField", out);
    // Exporting the generated jobs and then loading the file back checks that the export format is
    // one the loader accepts.
    click("exportButton");
    assertEquals("Jobs successfully exported to file.", text("statusBar"));
    assertEquals(text("exportArea"), new String(Files.readAllBytes(Paths.get(out)), StandardCharsets.US_ASCII));

    set("inputComboBox", out);
    click("loadButton");
    assertEquals("File " + out + " loaded", text("statusBar"));
    assertEquals(7, text("inputArea").split("\n").length);
    assertTrue(enabled("runButton"));
  }

  @Test
  public void defaultInputFileJobs1LoadsAndRuns() throws Exception
  {
    // jobs1.txt is resolved against the working directory, and the load click below uses the input
    // combo box's default entry unchanged.
    List<String> jobs = Files.readAllLines(Paths.get("jobs1.txt"));
    click("loadButton");
    assertEquals("File jobs1.txt loaded", text("statusBar"));
    click("runButton");
    String report = text("outputArea");
    assertTrue(report.contains("Input File: jobs1.txt\n"));
    for (int id = 1; id <= jobs.size(); id++)
      assertTrue("job " + id, report.matches("(?s).*Welcome Job" + String.format("%3d", id) + " .*"));
    assertTrue(report.contains("TOTAL LOOPS:"));
  }

  //Started in a JVM of its own by exitAndWindowCloseEndTheProgram
  public static void main(String[] args) throws Exception
  {
    MyFrame f = new MyFrame();
    if (args[0].equals("exit")) ((AbstractButton) field(f, "jMenuFileExit")).doClick();
    else f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    // This line runs only if neither exit path ended the JVM, so an exit value of 0 shows that the
    // frame's own handling ended the process.
    System.exit(3);
  }

  @Test
  public void exitAndWindowCloseEndTheProgram() throws Exception
  {
    for (String how : new String[] {"exit", "close"})
    {
      // The child runs with the same Java binary and classpath and shares this process's console
      // output.
      Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
          "-cp", System.getProperty("java.class.path"), "MyFrameTest", how).inheritIO().start();
      // The child must end within 30 seconds, so a frame that stays open fails this check instead
      // of hanging the test.
      assertTrue(how, p.waitFor(30, TimeUnit.SECONDS));
      assertEquals(how, 0, p.exitValue());
    }
  }
}
