//Represents a range of open memory.  Start and End are relative positions
//within the memory addresses.  Gaps in memory between 'holes'
//will represent areas in use.
public class Hole {

	public int start; //position of the first free space
	public int end;   //position of the last free space

	/**
	 * Bounds are stored exactly as given, with no ordering check.
	 */
	public Hole(int newStart, int newEnd){
		start = newStart;
		end = newEnd;
	}
}
