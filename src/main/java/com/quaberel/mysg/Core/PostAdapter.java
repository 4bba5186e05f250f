/*
 * Binds a list of posts to recycled post rows: body text, fee, time, reply and like counts,
 * attachment rows, an image slider, owner-only edit and delete controls, and a hiring-status
 * toggle. onBindViewHolder first hides every optional view, then shows only what the current post
 * needs. Like, mode switch and delete each send a form-encoded request through Net. Their
 * callbacks push UI work and list changes onto the activity's UI thread with runOnUiThread. The
 * adapter keeps the caller's list object itself, so deletePost's removals also change the caller's
 * list. Other screens receive a post as Gson JSON under the "post" extra.
 */
package com.quaberel.mysg.Core;

import android.content.Intent;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ouattararomuald.slider.ImageSlider;
import com.ouattararomuald.slider.SliderAdapter;
import com.ouattararomuald.slider.loaders.glide.GlideImageLoaderFactory;
import com.quaberel.mysg.CreatePost;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.LikeResponse;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.PostFile;
import com.quaberel.mysg.ImageViewer;
import com.quaberel.mysg.R;
import com.quaberel.mysg.Replies;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    /**
     * The caller's own list, not a copy; deletePost removes from it and getItemCount reads its
     * size, so both always agree.
     */
    private final List<Post> postList;
    private final Auth auth;
    /**
     * Supplies the context, the activity used for starting screens and runOnUiThread, and the
     * shared Gson instance used throughout.
     */
    private final Global global;


    public PostAdapter(List<Post> postList, Auth auth, Global global) {
        this.postList = postList;
        this.auth = auth;
        this.global = global;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the root correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        Post post = postList.get(position);
        holder.userName.setText(post.getUser_name());
        holder.body.setText(post.getBody());
        // getBody() must not be null here; an empty body hides the text view so the row shows no
        // blank gap.
        if (post.getBody().isEmpty()) {
            holder.body.setVisibility(View.GONE);
        } else {
            holder.body.setVisibility(View.VISIBLE);
        }
        // The post's user name is passed as the clipboard label; returning true consumes the long
        // press either way, even when copying failed and the error toast was shown.
        holder.body.setOnLongClickListener(view -> {
            // GET POST CONTENT AS TEXT AND COPY TO CLIPBOARD
            try {
                Global.copyToClipboard(global.getContext(), post.getUser_name(), post.getBody());
                Toast.makeText(global.getContext(), R.string.post_content_copied, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(global.getContext(), global.getContext().getString(R.string.failed_to_copy_post_content), Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        // Runs after setText on every bind because setText replaces any earlier link spans; only
        // web URLs become clickable.
        Linkify.addLinks(holder.body, Linkify.WEB_URLS);
        // For a fee of 50 the text reads as the agent_fee string followed by " $50".
        holder.agentFee.setText(ContextCompat.getString(global.getContext(), R.string.agent_fee) + " $" + post.getAgent_fee());
        holder.timestamp.setText(ContextCompat.getString(global.getContext(), R.string.posted_on) + " " + post.getTime());
        holder.replyCount.setText(post.getReplies() + " " + ContextCompat.getString(global.getContext(), R.string.replies_tap_to_see));
        holder.likesCount.setText(Integer.toString(post.getLikes()));

        // The whole post is serialized so the Replies screen can rebuild it without another
        // lookup.
        holder.reply.setOnClickListener(view -> global.getActivity().startActivity(new Intent(global.getContext(), Replies.class)
                .putExtra("post", Global.gson.toJson(post))));

        // Holders are recycled, so these views are hidden and the stillHiring listener is cleared
        // on every bind; without this a row could keep another post's images, attachments or owner
        // controls.
        holder.hiring.setVisibility(View.GONE);
        holder.seeking.setVisibility(View.GONE);
        holder.community.setVisibility(View.GONE);
        holder.stillHiring.setVisibility(View.GONE);
        holder.stillHiring.setOnClickListener(null);
        holder.delete.setVisibility(View.GONE);
        holder.edit.setVisibility(View.GONE);
        holder.postImages.setVisibility(View.GONE);
        holder.fileList.setVisibility(View.GONE);

        // ADDED ATTACHMENTS
        if (post.getFileList() != null) {
            if (!post.getFileList().isEmpty()) {
                holder.fileList.setVisibility(View.VISIBLE);
                // Clears rows added for a previous post on this recycled holder before adding this
                // post's rows.
                holder.fileList.removeAllViews();
                for (PostFile attachment : post.getFileList()) {
                    // Inflated with no parent, so the row gets its layout params only when added
                    // to fileList below.
                    View fileLayout = global.getActivity().getLayoutInflater().inflate(R.layout.file, null);
                    TextView fileNameText = fileLayout.findViewById(R.id.fileName);
                    TextView fileSizeText = fileLayout.findViewById(R.id.fileSize);
                    // SHOW AN "OPEN EXTERNALLY" ICON INSTEAD OF THE DELETE ICON
                    ImageView deleteButton = fileLayout.findViewById(R.id.deleteButton);
                    // The shared file-row layout is reused, with its button icon swapped for an
                    // external-link icon.
                    deleteButton.setImageDrawable(ContextCompat.getDrawable(global.getContext(), R.drawable.external));

                    fileNameText.setText(attachment.getName());
                    // Falls back to the unknown_size string when the size is null or empty.
                    fileSizeText.setText(attachment.getSize() != null && !attachment.getSize().isEmpty() ? attachment.getSize() : global.getContext().getString(R.string.unknown_size));
                    fileLayout.setOnClickListener(view -> {
                        Global.openLinkInBrowser(global.getContext(), attachment.getUrl());
                    });

                    // addView must come first: before it the inflated row has no layout params,
                    // and afterwards it has LinearLayout params, so the cast and setMargins below
                    // work.
                    holder.fileList.addView(fileLayout);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fileLayout.getLayoutParams();
                    // The margin is in raw pixels, so its visual size varies with screen density.
                    layoutParams.setMargins(0, 0, 0, 16);  // 16px bottom margin
                    fileLayout.setLayoutParams(layoutParams);
                }
            }
        }

        // IMAGE SLIDER
        if (post.getImageList() != null) {
            if (!post.getImageList().isEmpty()) {
                holder.postImages.setVisibility(View.VISIBLE);
                // A fresh slider adapter is built on every bind from this post's image URLs, an
                // empty second list, and the post id as text.
                SliderAdapter sliderAdapter = new SliderAdapter(global.getContext(), new GlideImageLoaderFactory(), post.getImageList(), new ArrayList<>(), Integer.toString(post.getId()));
                // Tapping a slide opens ImageViewer with that image's URL.
                sliderAdapter.setImageClickListener((context, imageIndex, imageUrl) -> {
                    global.getActivity().startActivity(new Intent(global.getContext(), ImageViewer.class).putExtra("url", imageUrl));
                });
                if (holder.postImages.getAdapter() == null) {
                    holder.postImages.setAdapter(sliderAdapter);
                } else {
                    holder.postImages.setAdapter(sliderAdapter);
                }
            }
        }

        // Short-circuit evaluation means auth.getUser() is only read once login is confirmed; only
        // the post's author gets edit and delete.
        if (auth.isLoggedIn() && auth.getUser().getId() == post.getUser_id()) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(view -> {
                new AlertDialog.Builder(view.getContext())
                        .setTitle(global.getContext().getString(R.string.delete_post))
                        .setMessage(global.getContext().getString(R.string.are_you_sure_you_want_to_delete_this_post))
                        .setPositiveButton(global.getContext().getString(R.string.yes), (dialog, which) -> deletePost(position, post))
                        .setNegativeButton(global.getContext().getString(R.string.no), (dialog, which) -> dialog.dismiss())
                        .show();
            });

            // The post's JSON goes to CreatePost, which receives it under the same "post" key that
            // Replies uses.
            holder.edit.setOnClickListener(view -> global.getActivity().runOnUiThread(() -> global.getActivity().startActivity(new Intent(global.getContext(), CreatePost.class).putExtra("post", Global.gson.toJson(post)))));
        }

        // HIRING STATUS (STILL HIRING / EXPIRED)
        if (post.getType().equals("HIRE_NEEDED")) {
            holder.stillHiring.setVisibility(View.VISIBLE);
            holder.stillHiring.setText("Still Hiring");
            // Only the author gets a click handler; other users see the label only, since the
            // reset cleared any old listener.
            if (auth.isLoggedIn() && post.getUser_id() == auth.getUser().getId()) {
                holder.stillHiring.setOnClickListener(v -> {
                    new AlertDialog.Builder(v.getContext())
                            .setTitle(post.getIs_active().equals("true") ? "Switch to expired?" : "Switch to still hiring?")
                            .setMessage(post.getIs_active().equals("true") ? "Are you sure you switch this post to expired mode?" : "Are you sure you switch this post to still hiring mode?")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                global.getActivity().runOnUiThread(() -> {
                                    Toast.makeText(global.getContext(), "Switching post mode...", Toast.LENGTH_LONG).show();
                                });
                                // Passes the current mode; switchMode computes and sends the
                                // opposite one.
                                switchMode(post, post.getIs_active());
                            }).setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                            .show();
                });
            }
            // Only the exact string "false" shows Expired; every other value keeps the Still
            // Hiring label.
            if (post.getIs_active().equals("false")) {
                holder.stillHiring.setText("Expired");
            }
        }


        // COLLAPSIBLE TEXT
        holder.expand.setOnClickListener(view -> {
            // The body's collapsed height is 5 lines; each tap toggles between 5 and unlimited,
            // and the label follows.
            if (holder.body.getMaxLines() == 5) {
                holder.body.setMaxLines(Integer.MAX_VALUE);
                holder.expand.setText(R.string.show_less);
            } else {
                holder.body.setMaxLines(5);
                holder.expand.setText(R.string.read_more);
            }
        });

        // LIKE
        if (post.isLiked()) {
            holder.like.setVisibility(View.GONE);
            holder.unlike.setVisibility(View.VISIBLE);
        } else {
            holder.like.setVisibility(View.VISIBLE);
            holder.unlike.setVisibility(View.GONE);
        }

        holder.like.setOnClickListener(view -> {
            if (auth.isLoggedIn()) {

                // The like icon's visibility tells which way to go: visible means not yet liked.
                // The count changes at once, before the server replies, e.g. 3 likes becomes 4 on
                // the first tap.
                if (holder.like.getVisibility() == View.VISIBLE) {
                    holder.like.setVisibility(View.GONE);
                    holder.unlike.setVisibility(View.VISIBLE);
                    post.setLikes(post.getLikes() + 1);
                    post.setLiked(true);
                    // Rebinding the row refreshes the count text and icons from the updated post.
                    notifyItemChanged(position);
                } else {
                    holder.like.setVisibility(View.VISIBLE);
                    holder.unlike.setVisibility(View.GONE);
                    // Keeps the count from dropping below 0 when un-liking.
                    if (post.getLikes() > 0) {
                        post.setLikes(post.getLikes() - 1);
                    }
                    post.setLiked(false);
                    notifyItemChanged(position);
                }

                // Only the server's liked flag is applied back to the post; the locally changed
                // count is left as is.
                new Net(global, result -> {
                    if (result.success) {
                        LikeResponse response = Global.gson.fromJson(result.data, LikeResponse.class);
                        global.getActivity().runOnUiThread(() -> {
                            if (response.isLiked()) {
                                post.setLiked(true);
                                notifyItemChanged(position);
                            } else {
                                post.setLiked(false);
                                notifyItemChanged(position);
                            }
                        });
                    } else {
                        global.getActivity().runOnUiThread(() -> Toast.makeText(global.getContext(), ContextCompat.getString(global.getContext(), R.string.failed_to_like), Toast.LENGTH_LONG).show());
                    }
                }).post(Server.likePostEndpoint, "post_id=" + post.getId() + "&user_id=" + auth.getUser().getId());
            } else {
                // The icons stay unchanged when no one is logged in.
                global.getActivity().runOnUiThread(() -> Toast.makeText(global.getContext(), ContextCompat.getString(global.getContext(), R.string.you_need_to_login_to_like_a_post), Toast.LENGTH_LONG).show());
            }
        });
    }

    private void switchMode(Post post, String currentMode) {
        // "true" becomes "false"; any other current value becomes "true".
        String newMode = currentMode.equals("true") ? "false" : "true"; // Toggle the mode
        new Net(global, result -> {
            if (result.success) {
                CommonResponse res = Global.gson.fromJson(result.data, CommonResponse.class);
                global.getActivity().runOnUiThread(() -> {
                    Toast.makeText(global.getContext(), res.getMessage(), Toast.LENGTH_LONG).show();
                    // is_active changes locally only when the server reports success; every row is
                    // then rebound, because this method has no position for the post.
                    if (res.isSuccess()) {
                        post.setIs_active(newMode);
                        notifyDataSetChanged();
                    }
                });
            } else {
                global.getActivity().runOnUiThread(() -> {
                    Toast.makeText(global.getContext(), "Failed to delete!", Toast.LENGTH_LONG).show();
                });
            }
        }).post(Server.switchPostModeEndpoint, "post_id=" + post.getId() + "&user_id=" + post.getUser_id() + "&mode=" + newMode);
    }

    private void deletePost(int position, Post post) {
        // The toast is shown before the request is sent, so the user sees progress at once.
        global.getActivity().runOnUiThread(() -> {
            Toast.makeText(global.getContext(), global.getContext().getText(R.string.deleting_post), Toast.LENGTH_LONG).show();
        });
        new Net(global, result -> {
            if (result.success) {
                CommonResponse res = Global.gson.fromJson(result.data, CommonResponse.class);
                global.getActivity().runOnUiThread(() -> {
                    Toast.makeText(global.getContext(), res.getMessage(), Toast.LENGTH_LONG).show();
                });
                // The list changes only when the server's response body also reports success, not
                // just when the transport worked.
                if (res.isSuccess()) {
                    global.getActivity().runOnUiThread(() -> {
                        // The row may have moved since it was bound, so it is looked up again.
                        int index = postList.indexOf(post);
                        if (index < 0) return;
                        postList.remove(index);
                        notifyItemRemoved(index);
                        // Inform the adapter about changes in the list
                        notifyItemRangeChanged(index, postList.size());
                    });
                }
            } else {
                global.getActivity().runOnUiThread(() -> {
                    Toast.makeText(global.getContext(), "Failed to delete!", Toast.LENGTH_LONG).show();
                });
            }
        }).post(Server.deletePostEndpoint, "post_id=" + post.getId() + "&user_id=" + post.getUser_id());
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView body;
        TextView agentFee;
        TextView timestamp;
        TextView expand;
        MaterialCardView card;
        LinearLayout hiring;
        TextView stillHiring;
        LinearLayout seeking;
        LinearLayout community;
        ImageView edit;
        ImageView delete;
        TextView replyCount;
        ImageView reply;
        ImageSlider postImages;
        ImageView like;
        ImageView unlike;
        TextView likesCount;
        LinearLayout fileList;

        public PostViewHolder(@NonNull View itemview) {
            super(itemview);
            userName = itemview.findViewById(R.id.userName);
            body = itemview.findViewById(R.id.postBody);
            agentFee = itemview.findViewById(R.id.agentFee);
            timestamp = itemview.findViewById(R.id.timeStamp);
            expand = itemview.findViewById(R.id.expand);
            card = itemview.findViewById(R.id.card);
            hiring = itemview.findViewById(R.id.typeHiring);
            stillHiring = itemview.findViewById(R.id.stillHiring);
            seeking = itemview.findViewById(R.id.typeSeeking);
            community = itemview.findViewById(R.id.typeCommunity);
            edit = itemview.findViewById(R.id.edit);
            delete = itemview.findViewById(R.id.delete);
            replyCount = itemview.findViewById(R.id.replyCount);
            reply = itemview.findViewById(R.id.reply);
            postImages = itemview.findViewById(R.id.postImageSlider);
            like = itemview.findViewById(R.id.like);
            unlike = itemview.findViewById(R.id.unlike);
            likesCount = itemview.findViewById(R.id.likesCount);
            fileList = itemview.findViewById(R.id.fileList);

            // Tapping the reply count behaves the same as tapping the reply icon.
            replyCount.setOnClickListener(view -> reply.performClick());

            // Both icons share one handler, which picks like or un-like from the like icon's
            // visibility.
            unlike.setOnClickListener(view -> like.performClick());
        }
    }
}
