/*
 * Dagger singleton component, built from UtilsModule, that fills injected fields of the base MVP
 * activity and fragment and of several list adapters. Each inject overload takes one concrete
 * receiver type.
 */
package com.nordetro.base

import com.nordetro.module.comments.CommentsAdapter
import com.nordetro.module.community.communityfullscreenprofile.ServiceAdapter
import com.nordetro.module.home.homefragment.CommunityListAdapter
import com.nordetro.module.home.settingsmenu.changecommunities.ChangeCommunityAdapter
import com.nordetro.utils.UtilsModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [(UtilsModule::class)])
interface AppComponent {

  fun inject(baseMvpActivity: BaseMvpActivity)

  fun inject(baseMvpFragment: BaseMvpFragment)

  fun inject(commentsAdapter: CommentsAdapter)

  fun inject(serviceAdapter: ServiceAdapter)

  /**
   * Fully qualified because a different ServiceAdapter from another package is already imported.
   */
  fun inject(serviceAdapter: com.nordetro.module.community.communityprofile.ServiceAdapter)

  fun inject(communityListAdapter: CommunityListAdapter)

  fun inject(changeCommunityAdapter: ChangeCommunityAdapter)
}
