/*
 * Sums read, write and timing counters over every line of a disk-statistics text, giving one
 * running total per field.
 */
package app.sysinfo;

public final class DiskInfo {
	public long readCount;
	public long writeCount;
	public long workTime;
	public long ioTime;
	public long readTime;
	public long writeTime;
	
	public DiskInfo(String data){
		try {
			String[] lines = data.split("\n");
			for (String x : lines) {
				// Columns 4, 7, 8, 11, 13 and 14 of each whitespace-split line feed the six
				// totals; two lines with 10 and 5 in column 4 give a readCount of 15. Leading
				// whitespace on a line yields an empty first token and shifts every column.
				String[] arr = x.split("\\s+");
				this.readCount = this.readCount + Long.parseLong(arr[4]);
				this.readTime = this.readTime + Long.parseLong(arr[7]);
				this.writeCount = this.writeCount + Long.parseLong(arr[8]);
				this.writeTime = this.writeTime + Long.parseLong(arr[11]);
				this.workTime = this.workTime + Long.parseLong(arr[13]);
				this.ioTime = this.ioTime + Long.parseLong(arr[14]);
			}
		} catch (Exception e) {
			this.readCount = 0;
			this.readTime = 0;
			this.writeCount = 0;
			this.writeTime = 0;
			this.workTime = 0;
			this.ioTime = 0;
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DiskInfo");
		sb.append("\n");
		sb.append("Disks reads: ").append(readCount);
		sb.append("\n");
		sb.append("Read time: ").append(readTime);
		sb.append("\n");
		sb.append("Disks writes: ").append(writeCount);
		sb.append("\n");
		sb.append("Write time: ").append(writeTime);
		sb.append("\n");
		sb.append("Work time: ").append(workTime);
		sb.append("\n");
		sb.append("I/O time: ").append(ioTime);
		return sb.toString();
	}
}
