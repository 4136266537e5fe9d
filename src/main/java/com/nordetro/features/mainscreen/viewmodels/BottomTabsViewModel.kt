/*
 * Builds the bottom navigation tabs and the start tab from configuration streams supplied by
 * ConfigurationsRepository, publishing both through LiveData with postValue from io threads. Each
 * tab list is zipped with tab styles, converted with toBottomTab and stored keyed by id, so getTab
 * can look tabs up later. The start tab name is read from the app configuration. Both
 * subscriptions share one CompositeDisposable, which onCleared clears.
 */
package com.nordetro.features.mainscreen.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.features.mainscreen.data.BottomTab
import com.nordetro.features.mainscreen.data.toBottomTab
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BottomTabsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The home activity needs to observe these tabs to establish the order and contents of the bottom menu.
     */
    val tabs: LiveData<List<BottomTab>> get() = tabsInternal.map { mapTabs ->
        return@map mapTabs.values.toList()
    }
    val startTab: LiveData<String> get() = startTabInternal

    private val startTabInternal = MutableLiveData<String>()
    /**
     * Filled with associateBy, which keeps list order for tabs and keeps the last tab when two
     * share an id.
     */
    private val tabsInternal = MutableLiveData<Map<Int, BottomTab>>()
    private val disposable = CompositeDisposable()

    init {
        val repository = ConfigurationsRepository.getInstance(getApplication())
        //Zip with the tab styles so the tabs are only built once both are available.
        repository.mainTabs.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .zipWith(repository.mainTabStyles) { tabs, tabStyles ->
                return@zipWith tabs.map { tab ->
                    tab.toBottomTab(getApplication(), tabStyles)
                }
            }
            .distinctUntilChanged()
            .subscribeBy(
                onError = {
                    Timber.w(it)
                },
                onNext = { newTabs->
                    if (newTabs.isNotEmpty())
                        tabsInternal.postValue(
                            newTabs.associateBy { newTab ->
                                newTab.id
                            }
                        )
                }
            )
            .addTo(disposable)

        repository.appConfig
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .map {
                // distinctUntilChanged above compares whole configs, so an unchanged startTab can
                // still pass here when another config field changes.
                it.startTab
            }
            .subscribeBy(
                onError = {
                    Timber.w(it)
                },
                onNext = { startTabName->
                    val currentValue = startTabInternal.value
                    if (!startTabName.isNullOrEmpty() && startTabName != currentValue) {
                        // Only non-empty names that differ from the held value are posted.
                        startTabInternal.postValue(startTabName)
                    }
                }
            )
            .addTo(disposable)
    }


    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun getTab(tabName: String): BottomTab? {
        // Resolves the name to an id through createTabId, then reuses the id lookup.
        return getTab(BottomTab.createTabId(tabName))
    }

    fun getTab(tabId: Int): BottomTab? {
        // Returns null until a non-empty tab list has been posted, or when no tab has this id.
        return tabsInternal.value?.get(tabId)
    }
}
