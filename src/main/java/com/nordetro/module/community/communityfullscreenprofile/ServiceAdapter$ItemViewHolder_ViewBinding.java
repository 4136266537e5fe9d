/*
 * Fills a service row holder's four view fields by looking up their ids under the given root view,
 * and empties them again on unbind, so the holder no longer refers to those views.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class ServiceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ItemViewHolder target;

  public ServiceAdapter$ItemViewHolder_ViewBinding(ServiceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested type, and the
    // error message names the field.
    target.dayName = Utils.findRequiredViewAsType(source, R.id.day_name, "field 'dayName'", TextView.class);
    target.time_content = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'time_content'", TextView.class);
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.containerService = Utils.findRequiredViewAsType(source, R.id.container_service, "field 'containerService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayName = null;
    target.time_content = null;
    target.service_name = null;
    target.containerService = null;
  }
}
