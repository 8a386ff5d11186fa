/*
 * Binds the fragment_chat layout, a LinearLayout root holding one RecyclerView with the id
 * chat_view_recycler. inflate builds the tree and defers to bind, which wraps both.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the chat_view_recycler id; bind fails if the layout lacks that view.
   */
  @NonNull
  public final RecyclerView chatViewRecycler;

  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatViewRecycler) {
    this.rootView = rootView;
    this.chatViewRecycler = chatViewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this class names
      // chat_view_recycler.
      id = R.id.chat_view_recycler;
      RecyclerView chatViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatViewRecycler == null) {
        break missingId;
      }

      return new FragmentChatBinding((LinearLayout) rootView, chatViewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
