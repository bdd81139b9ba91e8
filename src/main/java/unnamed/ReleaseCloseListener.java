package unnamed;

public final class ReleaseCloseListener implements q12.a {
    public final w85 owner;

    public ReleaseCloseListener(w85 owner) {
        this.owner = owner;
    }

    @Override // unnamed.q12.a
    public final void d(gj2 image) {
        w85 owner = this.owner;
        synchronized (owner.a) {
            owner.b--;
            // Close once it is marked closed and nothing is outstanding
            if (owner.c && owner.b == 0) {
                owner.close();
            }
        }
    }
}
