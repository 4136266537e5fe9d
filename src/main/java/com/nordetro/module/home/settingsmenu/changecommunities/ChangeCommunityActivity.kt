package com.nordetro.module.home.settingsmenu.changecommunities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.network.model.response.ChangeCommunityResponse
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.ActivityChangeCommunityBinding
import com.nordetro.features.authentication.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Lists the communities the user belongs to, a page at a time, and switches the session to the
 * one tapped; the screen closes once the switch succeeds.
 */
class ChangeCommunityActivity : BaseActivity() {

    override val screenName: String? = "Change Community"

    /**
     * Lazy, so the activity is used as a context only after it exists.
     */
    private val sessionManager by lazy { SessionManager.getInstance(this) }
    private val restService by lazy { BaseApplication.getRepository().restApi }
    private val disposable = CompositeDisposable()
    private lateinit var binding: ActivityChangeCommunityBinding
    private lateinit var adapter: ChangeCommunityAdapter

    /**
     * Number of communities received so far; the next page starts here.
     */
    private var offset = 0
    private var isLoading = false
    private var isLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.switchCommunityToolbar.title.setText(R.string.communities)
        binding.switchCommunityToolbar.backButton.setOnClickListener { finish() }
        binding.switchCommunityToolbar.addCommunityButton.visibility = View.GONE

        adapter = ChangeCommunityAdapter(::switchCommunity)
        // Marks the current community so its row ignores taps.
        adapter.currentCommunityId = sessionManager.currentUserIfAvailable?.organizationId
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling in either direction with the last row visible loads the next page,
                // unless a load is running or the last page has arrived.
                if (!isLoading && !isLastPage && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    fetchCommunities(reset = false)
                }
            }
        })

        fetchCommunities(reset = true)
    }

    override fun onDestroy() {
        // dispose() is final: the container takes no new subscriptions afterwards, so this belongs
        // only in onDestroy.
        disposable.dispose()
        super.onDestroy()
    }

    private fun fetchCommunities(reset: Boolean) {
        // Without a signed-in user nothing is requested and the paging flags stay as they were.
        val userId = sessionManager.currentUserIfAvailable?.id ?: run {
            Timber.w("No user ID is found")
            return
        }
        // A reset restarts from the first page, and the adapter replaces its list instead of
        // appending.
        if (reset) {
            offset = 0
            isLastPage = false
        }
        isLoading = true
        // With LIMIT 25, pages of 25, 25 and 7 move the offset to 25, 50 and 57, and paging stops
        // after the third.
        restService.getCommunitiesListByUser(userId, LIMIT, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading = false
                    Timber.w(it, "Unable to get communities")
                    Toast.makeText(this, R.string.server_error_please_try_again_later, Toast.LENGTH_SHORT).show()
                },
                onSuccess = { response ->
                    isLoading = false
                    val communities = response.data.orEmpty()
                    // A page shorter than the limit is the last one.
                    isLastPage = communities.size < LIMIT
                    offset += communities.size
                    adapter.addCommunities(communities, reset)
                }
            )
            .addTo(disposable)
    }

    private fun switchCommunity(community: ChangeCommunityResponse.Data) {
        // A community without an id can't be switched to.
        val communityId = community.id ?: return
        // Subscribed before the switch starts, so an answer sent at once is not missed.
        sessionManager.switchCommunityResult
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Toast.makeText(this, R.string.unable_to_change_community, Toast.LENGTH_SHORT).show() },
                onNext = { success ->
                    if (success) {
                        // RESULT_OK tells the caller the community changed.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(this, R.string.unable_to_change_community, Toast.LENGTH_SHORT).show()
                    }
                }
            )
            .addTo(disposable)
        // Runs after the subscription above is in place. take(1) ends that subscription after one
        // answer.
        sessionManager.switchTopic(communityId)
    }

    companion object {
        /**
         * Page size, and also the threshold that marks a short final page.
         */
        private const val LIMIT = 25

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ChangeCommunityActivity::class.java)
    }
}
