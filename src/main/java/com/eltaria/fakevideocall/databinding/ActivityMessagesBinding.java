/*
 * Gives typed access to the views of an inflated activity_messages tree: a profile image and
 * title, three image buttons and two RecyclerViews. Both inflate overloads end in bind, which
 * resolves each child once in a fixed order and throws naming the first one absent. bind also
 * accepts a tree inflated elsewhere. An instance holds only the references fixed at construction,
 * and getRoot returns the tree's ConstraintLayout.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the activity_messages layout: the header with the caller and the call
 * buttons, the chat list and the question list, all required.
 */
public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capital first letter of the id Questions_recyclerView, as MessagesActivity
   * names it.
   */
  @NonNull
  public final RecyclerView QuestionsRecyclerView;

  @NonNull
  public final ImageView btnAudioCall;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnVideoCall;

  @NonNull
  public final RecyclerView chattingRecyclerView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtProfileTitle;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null, which the NonNull
   * marks on every field rely on.
   */
  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView QuestionsRecyclerView, @NonNull ImageView btnAudioCall,
      @NonNull ImageView btnBack, @NonNull ImageView btnVideoCall,
      @NonNull RecyclerView chattingRecyclerView, @NonNull CircleImageView imgProfile,
      @NonNull TextView txtProfileTitle) {
    this.rootView = rootView;
    this.QuestionsRecyclerView = QuestionsRecyclerView;
    this.btnAudioCall = btnAudioCall;
    this.btnBack = btnBack;
    this.btnVideoCall = btnVideoCall;
    this.chattingRecyclerView = chattingRecyclerView;
    this.imgProfile = imgProfile;
    this.txtProfileTitle = txtProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent, and
    // the root is added by hand afterward. With attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // The order matters only for the error, since the first absent view ends the block. Example:
    // if btnBack is missing, id moves from Questions_recyclerView to btnAudioCall to btnBack, the
    // break leaves it there, and btnVideoCall and the views after it are never looked up.
    missingId: {
      id = R.id.Questions_recyclerView;
      RecyclerView QuestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (QuestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAudioCall;
      ImageView btnAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCall == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVideoCall;
      ImageView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.chatting_recyclerView;
      // The field drops the underscore of chatting_recyclerView and capitalizes the letter after
      // it.
      RecyclerView chattingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chattingRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtProfileTitle;
      TextView txtProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMessagesBinding((ConstraintLayout) rootView, QuestionsRecyclerView,
          btnAudioCall, btnBack, btnVideoCall, chattingRecyclerView, imgProfile, txtProfileTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
