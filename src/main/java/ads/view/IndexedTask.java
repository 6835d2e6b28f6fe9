/*
 * Runnable that calls the static d0_2.b later with owner.this$0 and the index captured at
 * construction, so each task keeps its own index.
 */
package ads.view;

public final class IndexedTask implements Runnable {
    public final com.my.target.d0_2.a_2 owner;
    public final int index;

    public IndexedTask( com.my.target.d0_2.a_2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        com.my.target.d0_2.a_2 owner = this.owner;
        int index = this.index;
        com.my.target.d0_2.b(owner.this$0, index);
    }
}
