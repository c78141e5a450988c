public class Job {

    public int id; //assigned job id value
    public int length; //length of job, determines amount of memory addresses occupied
    public int steps; //number of ticks the job will take to complete
    public int start; //address the job starts at in memory
    public int end; //ending address within memory
    public int loadingsteps; //number of loading steps to load or offload the job into memory

    //new job constructor, set ID, length and steps of arguments, all others get default values
    public Job(int newID, int newLength, int newSteps) {
      id = newID;
      length = newLength;
      steps = newSteps;
      // A start and end of -1 mark a job not yet placed in memory.
      start = -1;
      end = -1;
      // Loading steps count from zero before any load or offload.
      loadingsteps = 0;
    }
}
