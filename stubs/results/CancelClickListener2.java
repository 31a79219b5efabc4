// Stand-in for androidx.activity.result.ActivityResultCallback as DelegatingCallbacks implements it:
// onBillingResult gets the ActivityOutcome of the billing dialog.
package results;

public interface CancelClickListener2 {
    void onBillingResult(Object result);
}
