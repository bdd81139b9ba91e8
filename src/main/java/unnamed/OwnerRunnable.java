/*
 * Lets a TaskOwner be scheduled as a Runnable; each run calls runTask once.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {

    public final TaskOwner owner;

    public OwnerRunnable(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.runTask();
    }
}
