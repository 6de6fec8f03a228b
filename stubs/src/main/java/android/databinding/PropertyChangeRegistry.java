// Stand-in for the data-binding runtime's PropertyChangeRegistry (com.android.databinding:library), which
// no registry serves. A CallbackRegistry (baseLibrary) of property-change listeners.
package android.databinding;

import android.support.annotation.NonNull;

public class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>
            NOTIFIER_CALLBACK = new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
        @Override
        public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender,
                int fieldId, Void unused) {
            callback.onPropertyChanged(sender, fieldId);
        }
    };

    public PropertyChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    /** Calls every registered listener with the sender and the changed property's BR id. */
    public void notifyChange(@NonNull Observable observable, int fieldId) {
        notifyCallbacks(observable, fieldId, null);
    }
}
