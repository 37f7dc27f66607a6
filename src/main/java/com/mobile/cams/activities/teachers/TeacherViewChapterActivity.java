/*
 * Lists a teacher's chapters for the subject, session and year passed in the launching intent, and
 * lets a chapter be deleted. onCreate inflates the chapter content into the shared shell and
 * builds the request map from the extras. onResume loads the chapters through the view model and
 * builds a fresh adapter whose delete button calls the server, then removes that row once the
 * server confirms. Failed network attempts are retried up to the configured count.
 */
package com.mobile.cams.activities.teachers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.TeacherViewChapterAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.AllTeacherChapterDetail;
import com.mobile.cams.models.teachers.TeacherChapterViewModels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherViewChapterActivity extends MasterActivity {

    ViewStub innerView;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * Shared by the adapter and the delete callback; positions from the list index directly into
     * it.
     */
    ArrayList<AllTeacherChapterDetail> adapterData = new ArrayList<>();
    HashMap<String,String> dataTobeSent;
    private ViewDialog viewDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_view_chapter);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();

        mRecyclerView = findViewById(R.id.chapter_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDialog = new ViewDialog(this);
        // Shown while setup runs; onResume hides it and hands it to the view model request.
        viewDialog.showDialog();
        Bundle b = getIntent().getExtras();
        dataTobeSent = new HashMap<>();
        if(b != null){
            dataTobeSent.put("subject",b.getString("subject"));
            dataTobeSent.put("session",b.getString("session"));
            // A missing year becomes "0", because Bundle.getInt returns 0 for an absent key.
            dataTobeSent.put("year",String.valueOf(b.getInt("year")));
        }
        else {
            Toast.makeText(this,"Invalid Selection, Please try again",Toast.LENGTH_SHORT).show();
            // Without extras no parameters are set and the screen is closed.
            finish();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that returning to the screen does not duplicate the chapters.
        adapterData.clear();
        viewDialog.hideDialog();
        TeacherChapterViewModels mViewModel = new ViewModelProvider(this).get(TeacherChapterViewModels.class);
        mViewModel.getTeacherChapters(viewDialog, dataTobeSent).observe(this, chaptersResponse -> {
            adapterData.addAll(chaptersResponse);
            mAdapter = new TeacherViewChapterAdapter(this,adapterData);
            ((TeacherViewChapterAdapter) mAdapter).setOnItemClickListener(new TeacherViewChapterAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Only the delete button is acted on; clicks on any other view in the row are
                    // ignored.
                    if(v.getId() == R.id.delete_chapter_btn) {
                        deleteChapter(String.valueOf(adapterData.get(position).getId()),position);
                    }
                }

                @Override
                public void onItemLongClick(int position, View v) {

                }
            });
            mRecyclerView.setAdapter(mAdapter);
        });

    }

    /**
     * Sends only the chapter id. A non-400 response with a body removes the row. Retrofit returns
     * no body for unsuccessful responses, so other error codes only show the HTTP message.
     */
    private void deleteChapter(String chapterId, int position) {
        APIInterface apiInterface = APIClient.getInsance().getApi();

        Call<SingleResponse> call = apiInterface.deleteTeacherChapters(chapterId);
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            // Kept on the callback object, which is re-enqueued on retry, so the count carries
            // over between attempts.
            int retryCount = 0;
            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                // For a 400, the error body is parsed as SingleResponse and its message is shown.
                if (response.code() == 400) {

                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(TeacherViewChapterActivity.this,mError.getMessage(),Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    if(response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }

                    if(response.body() != null) {
                        viewDialog.hideDialog();
                        adapterData.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // Rebinds the rows that shifted up, so their click positions match the
                        // shortened list.
                        mAdapter.notifyItemRangeChanged(position,adapterData.size());
                    } else {
                        Toast.makeText(TeacherViewChapterActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // A Call cannot be enqueued twice, hence the clone. Once the retry limit is
                // reached, the call is cancelled, the dialog is hidden and a connection error is
                // shown.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    //Retry
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getBaseContext(),"Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
