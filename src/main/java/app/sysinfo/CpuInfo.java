/*
 * Parses one space-separated CPU counter line into user, nice, system and idle counts; the
 * constructor leaves usage at 0 for callers to fill in.
 */
package app.sysinfo;

public final class CpuInfo {
	public long user;
	public long nice;
	public long system;
	public long total;
	public long idle;
	public float usage = 0.f;
	
	public CpuInfo(String line){
		try {
			// Splitting on single spaces means a double space after the first token leaves an
			// empty slot. For example, "cpu  100 20 30 400" gives user 100, nice 20, system 30 and
			// idle 400, with total 150 because idle is excluded. Any parse failure leaves every
			// count at 0.
			String[] temp = line.split(" ");
			this.user = Long.parseLong(temp[2]);
			this.nice = Long.parseLong(temp[3]);
			this.system = Long.parseLong(temp[4]);
			this.idle = Long.parseLong(temp[5]);
			this.total = this.user + this.nice + this.system;
		} catch (Exception e) {
			this.user = 0;
			this.nice = 0;
			this.system = 0;
			this.idle = 0;
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("CPUInfo");
		sb.append("\n");
		sb.append("User: ").append(user);
		sb.append("\n");
		sb.append("Nice: ").append(nice);
		sb.append("\n");
		sb.append("System: ").append(system);
		sb.append("\n");
		sb.append("Total: ").append(total);
		sb.append("\n");
		sb.append("Idle: ").append(idle);
		sb.append("\n");
		sb.append("Usage: ").append(usage);
		return sb.toString();
	}
}
