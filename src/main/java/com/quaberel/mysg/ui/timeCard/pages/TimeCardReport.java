/*
 * Shows a dialog with a time card's file name and report text, plus a button that downloads that
 * file. The download URL is the server's download endpoint with the file name appended as it is.
 * The system DownloadManager saves the file into the public Downloads folder under that same name,
 * with a notification that stays after completion. A toast tells whether the download was queued
 * or the download service could not be obtained.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.TimeCard;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.TimecardReportBinding;

public class TimeCardReport extends Dialog {
    TimecardReportBinding binding;
    TimeCard timeCard;
    Global global;
    public TimeCardReport(Global global, TimeCard timeCard) {
        super(global.getContext());
        this.timeCard = timeCard;
        // Only the close button dismisses this dialog; back presses and outside taps are ignored.
        setCancelable(false);
        this.global=global;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the setContentView call that follows.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding= TimecardReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow()!=null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The file name shown here is the same one used later to build the download URL and the
        // saved file's name.
        binding.filename.setText(timeCard.getFile());
        binding.report.setText(timeCard.getData());

        binding.close.setOnClickListener(v -> {
            dismiss();
        });
        binding.download.setOnClickListener(v -> {
            Uri uri = Uri.parse(Server.timeCardDownloadEndpoint+timeCard.getFile());


            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(timeCard.getFile());
            request.setDescription(getContext().getString(R.string.mysg));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


            // The file name serves both as the notification title and as the name of the saved
            // file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, timeCard.getFile());

            DownloadManager downloadManager = (DownloadManager) global.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // getSystemService can return null. In that case nothing is queued and a failure toast
            // is shown instead.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
                global.ui(()->{
                    Toast.makeText(global.getContext(), global.getActivity().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
                });
            } else {
                global.ui(()->{
                    Toast.makeText(global.getContext(), global.getActivity().getString(R.string.failed_to_start_download), Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

}
