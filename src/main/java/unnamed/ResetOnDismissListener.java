/*
 * Links a dialog's dismissal back to its DialogController through the owner reference.
 */
package unnamed;

import android.content.DialogInterface;

/** Clears the reference to Dialog on dismissal. */
public final class ResetOnDismissListener implements DialogInterface.OnDismissListener {
  public final DialogController owner;

  public ResetOnDismissListener(DialogController owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // The dialog passed in is ignored; whichever dialog fires this, the owner's field becomes
    // null.
    owner.dialog = null;
  }
}
