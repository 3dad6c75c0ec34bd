/*
 * Holds two operands and an int argument for later use. execute ignores kind and always forwards
 * both operands with arg + 1 to k0 on the first operand's d field. invoke picks its callee by
 * kind, and the argument it receives supplies the last parameter.
 */
package app.scheduler;

import androidx.appcompat.app.x0;

import g5.j;

import o1.d0_2;
import o1.e0_2;

import r1.i;

import yads.af_2;
import yads.fm1;
import yads.kb0;
import yads.me2;
import yads.mf1;
import yads.ne2;
import yads.ye_2;
import yads.zn0;

/**
 * Holds two operands and an int argument and passes them on to the callee chosen
 * by {@code kind} when executed or invoked.
 */
public final class ActionDispatcher implements t6.b_2, mf1, i {

    public final int kind;
	public final int arg;
	public final Object first;
	public final Object second;
	
    public ActionDispatcher(int arg, Object first, Object second, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.first = first;
        this.second = second;
    }
	
	/**
	 * Sets the same fields as the other constructor, with the operands first and the int third.
	 */
	public ActionDispatcher(Object statement, Object second, int cached, int kind) {
		this.kind = kind;
        this.first = statement;
        this.second = second;
        this.arg = cached;
    }

    @Override
    public Object execute() {
        j c = (j) this.first;
        l6.j r = (l6.j) this.second;
        ((x0) c.d).k0(r, arg + 1, false);
        return null;
    }

	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
			case 1:
				af_2 p0 = (af_2) obj;
				int i = this.arg;
				kb0.a((ye_2) this.first, (fm1) this.second, i, p0);
				return;
			case 2:
				ne2 p02 = (ne2) this.first;
                ne2 p1 = (ne2) this.second;
				me2 p2p = (me2) obj;
                zn0.a(this.arg, p02, p1, p2p);
				return;			
			default:
				e0_2 _p0 = (e0_2) this.first;
				e0_2 _p1 = (e0_2) this.second;
				d0_2 sink = (d0_2) obj;
				// getClass throws NullPointerException on a null argument before i is called.
				sink.getClass();
				sink.i(_p0, _p1, this.arg);
        }
	}
}
