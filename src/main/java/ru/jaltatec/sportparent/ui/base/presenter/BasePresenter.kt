/*
 * Ties a view reference and a CompositeDisposable to the lifecycle passed to attachView, which
 * registers the presenter as that lifecycle's observer. The lifecycle handler then sets the view
 * on resume, clears it on pause and destroy, and disposes or renews the subscriptions, so
 * subclasses must treat view as null while the screen is paused.
 */
package ru.jaltatec.sportparent.ui.base.presenter

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import ru.jaltatec.sportparent.ui.base.BaseView

abstract class BasePresenter<View : BaseView> : LifecycleObserver {
    var view: View? = null
    var viewLifecycle: Lifecycle? = null

    protected var compositeDisposable = CompositeDisposable()

    open fun attachView(view: View, viewLifecycle: Lifecycle) {
        this.view = view
        this.viewLifecycle = viewLifecycle
        viewLifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun onAnyEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        viewLifecycle = owner.lifecycle
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The owner is cast to the view type, so the lifecycle given to attachView must
                // belong to the view object itself.
                view = owner as View
            }
            Lifecycle.Event.ON_PAUSE -> {
                view = null
            }
            Lifecycle.Event.ON_DESTROY -> {
                view = null
                if (!compositeDisposable.isDisposed) {
                    compositeDisposable.dispose()
                }
            }
            Lifecycle.Event.ON_CREATE -> {
                // A disposed CompositeDisposable disposes anything later added to it at once, so
                // each create starts a new container.
                compositeDisposable = CompositeDisposable()
            }
            else -> {
                Log.i(tag, owner.toString())
            }
        }
    }

    companion object {
        const val tag = "BasePresenter"
    }
}
