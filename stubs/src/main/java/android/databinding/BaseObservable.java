// Stand-in for the data-binding runtime's BaseObservable (com.android.databinding:library), which no
// registry serves. Keeps its listeners in a PropertyChangeRegistry and tells them about property changes.
package android.databinding;

import android.support.annotation.NonNull;

public class BaseObservable implements Observable {

    /** Created on first use; transient so that Gson and serialization leave it out of the models. */
    private transient PropertyChangeRegistry mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /** Tells every listener that the property with this BR id changed (0 means all of them). */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
