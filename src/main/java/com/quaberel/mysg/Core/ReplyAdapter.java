/*
 * Shows replies in a list and lets the logged-in author delete their own reply after a
 * confirmation dialog. A delete request goes to the server through Net. On a successful response
 * the reply is removed from the list on the UI thread via global.ui. The delete button is disabled
 * while the request is pending and enabled again after a transport or parsing failure. addReplies
 * appends a further batch to the same list and notifies only the inserted range.
 */
package com.quaberel.mysg.Core;

import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.ReplyResponse;
import com.quaberel.mysg.R;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
    /**
     * The caller's list object, changed in place by reply deletion and by addReplies.
     */
    private final List<ReplyResponse.Reply> replies;
    private final Auth auth;
    private final Global global;

    public ReplyAdapter(List<ReplyResponse.Reply> replies, Auth auth, Global global) {
        this.replies = replies;
        this.auth = auth;
        this.global = global;
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reply, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        // Resets the recycled holder's delete button, so a row that belonged to the author earlier
        // does not keep it visible or disabled.
        holder.delete.setVisibility(View.GONE);
        holder.delete.setEnabled(true);

        ReplyResponse.Reply reply = replies.get(position);
        holder.username.setText(reply.getUsername());
        holder.replyText.setText(reply.getText());
        holder.replyTime.setText(reply.getTime());
        // Run after setText, since setting the text drops earlier link spans.
        Linkify.addLinks(holder.replyText, Linkify.WEB_URLS);

        // ONLY THE AUTHOR CAN DELETE A REPLY
        if (auth.isLoggedIn()) {
            // getUser() is reached only after login is confirmed; the button stays hidden for
            // everyone else.
            if (auth.getUser().getId() == reply.getUserId()) {
                holder.delete.setVisibility(View.VISIBLE);

                holder.delete.setOnClickListener(v -> {
                    new MaterialAlertDialogBuilder(global.getContext())
                            .setTitle(global.getContext().getString(R.string.confirm_delete))
                            .setMessage(global.getContext().getString(R.string.sure_delete_this_reply))
                            .setPositiveButton(global.getContext().getString(R.string.delete), (dialog, which) -> {
                                // Disabling the button blocks repeated deletes while the request
                                // is pending.
                                v.setEnabled(false);
                                // DELETE REPLY
                                new Net(global, result -> {
                                    if (result.success) {
                                        try {
                                            // A malformed body throws here and is handled by the
                                            // catch below, which enables the button again.
                                            CommonResponse response = Global.gson.fromJson(result.data, CommonResponse.class);
                                            if (response.isSuccess()) {
                                                // REMOVE THE REPLY FROM THE LIST, ON THE UI THREAD THAT READS IT
                                                global.ui(() -> {
                                                    // The reply is found by object rather than by bound
                                                    // position, because earlier deletions may have
                                                    // shifted it; if it is already gone (-1) nothing
                                                    // changes.
                                                    int index = replies.indexOf(reply);
                                                    if (index >= 0) {
                                                        replies.remove(index);
                                                        notifyItemRemoved(index);
                                                    }
                                                });
                                            } else {
                                                global.ui(() -> Popup.showPopUp(global.getContext(), global.getContext().getString(R.string.replies), global.getContext().getString(R.string.something_went_wrong_try_again)));
                                            }
                                        } catch (Exception e) {
                                            Log.d("MY_SG-LOG", e.toString());
                                            global.ui(() -> {
                                                Popup.showPopUp(global.getContext(), global.getContext().getString(R.string.replies), global.getContext().getString(R.string.something_went_wrong_try_again));
                                                v.setEnabled(true);
                                            });
                                        }
                                    } else {
                                        // A transport failure is only logged; the button is
                                        // enabled again so the user can retry.
                                        Log.d("MY_SG-LOG", result.errorMessage);
                                        global.ui(() -> v.setEnabled(true));
                                    }
                                }).post(Server.replyDeleteEndpoint, "user=" + reply.getUserId() + "&reply=" + reply.getId());
                            })
                            .setNegativeButton(global.getContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                            .show();
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        TextView username, replyText, replyTime;
        Button delete;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.usernameText);
            replyText = itemView.findViewById(R.id.replyText);
            replyTime = itemView.findViewById(R.id.replyTime);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * New items go at the end, e.g. 10 existing plus 5 new notifies an insert at position 10 of 5
     * items; an empty batch notifies 0 items.
     */
    public void addReplies(List<ReplyResponse.Reply> newReplies) {
        int startPosition = replies.size();
        replies.addAll(newReplies);
        notifyItemRangeInserted(startPosition, newReplies.size());
    }
}
