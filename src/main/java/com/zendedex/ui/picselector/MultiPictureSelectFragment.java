/*
 * Lets the user pick pictures from the device, one to preview or several up to a limit, from a
 * grid grouped by folder with an optional camera shot. The host activity must implement Callback,
 * since onAttach casts it and every pick, unpick, preview or photo is reported there.
 * onViewCreated reads the arguments and builds the grid, preview button and folder popup;
 * onActivityCreated then starts loader 0 with ImageCursorCallbacks, and onImagesLoaded fills the
 * grid and the folder list. Selected paths live in selectedPaths, which selectImage changes and
 * the grid adapter mirrors through toggleSelected and setSelectedPaths.
 */
package com.zendedex.ui.picselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zendedex.R;
import com.zendedex.beans.mps.Folder;
import com.zendedex.beans.mps.Image;
import com.zendedex.library.activity.DBaseFragment;
import com.zendedex.library.config.DeviceInfo;
import com.zendedex.ui.picselector.adapter.FolderListAdapter;
import com.zendedex.ui.picselector.adapter.ImageGridAdapter;
import com.zendedex.utils.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi image selector Fragment
 */
public class MultiPictureSelectFragment extends DBaseFragment {

    /**
     * Single choice
     */
    public static final int MODE_SINGLE = 0;
    /**
     * Multi choice
     */
    public static final int MODE_MULTI = 1;

    private static final int SELECT_MODE_SINGLE = 0;
    private static final int SELECT_MODE_MULTI = 1;
    /**
     * Max select count，int
     */
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    /**
     * Select mode，{@link #MODE_SINGLE} by default
     */
    public static final String EXTRA_SELECT_COUNT_MODE = "select_count_mode";
    /**
     * Whether show camera，true by default
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * Whether to choose video
     */
    public static final String EXTRA_CHOOSE_VIDEO = "choose_video";
    /**
     * Default selected paths，ArrayList&lt;String&gt;
     */
    public static final String EXTRA_DEFAULT_RESULT = "default_result";

    private static final int REQUEST_CAMERA = 100;

    private Button previewButton;

    View footer;

    // Max select count
    private int maxSelectCount;

    // File path of camera
    private File cameraFile;

    // GridView
    GridView gridView;

    // Callback
    private Callback callback;

    // Image grid adapter
    ImageGridAdapter imageAdapter;
    // Folder adapter
    FolderListAdapter folderAdapter;
    // Folder list popup
    PopupWindow folderPopup;

    // Time line bar
    TextView timelineArea;
    // Category button
    TextView categoryButton;

    /**
     * Paths currently picked in multi mode; its size drives the preview button label and is capped
     * by maxSelectCount.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Set after the first onImagesLoaded so that later loads do not group images into folders
     * again.
     */
    private boolean foldersLoaded = false;
    private ArrayList<Folder> folders = new ArrayList<>();
    ListView folderListView;

    List<Image> images = new ArrayList<>();

    // Result
    public interface Callback {
        void onCameraPhotoTaken(File photoFile);
        //select result
        void onPreviewRequested(String path);
        void onImageSelected(String path);
        void onImageDeselected(String path);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement Callback fails here at attach time instead of later
            // at the first pick.
            callback = (Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("The Activity must implement MultiImageSelectorFragment.Callback interface...");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mps_default_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get select image info
        maxSelectCount = getArguments().getInt(EXTRA_MAX_SELECT_COUNT);
        // Missing ints read as 0: an absent mode counts as MODE_SINGLE, and with maxSelectCount 0
        // the limit check in selectImage refuses every add.
        int selectMode = getArguments().getInt(EXTRA_SELECT_COUNT_MODE);
        // Default paths are taken only in multi mode and only when the list is non-empty;
        // otherwise the empty list from the field stays, so selectedPaths is not null after this
        // step.
        if (selectMode == MODE_MULTI) {
            ArrayList<String> tmp = getArguments().getStringArrayList(EXTRA_DEFAULT_RESULT);
            if (tmp != null && tmp.size() > 0) {
                selectedPaths = tmp;
            }
        }

        // Image list
        boolean showCamera = getArguments().getBoolean(EXTRA_SHOW_CAMERA, true);
        //Image Grid Adapter
        imageAdapter = new ImageGridAdapter(getActivity(), showCamera);
        imageAdapter.setMultiMode(selectMode == MODE_MULTI);

        // The target file is created up front so that openCamera can pass its Uri and
        // onActivityResult can report the same file.
        if (showCamera) {
            cameraFile = ImageFileUtils.createImageFile();
        }

        // Footer
        footer = view.findViewById(R.id.footer);

        // Time line bar
        timelineArea = (TextView) view.findViewById(R.id.timeline_area);
        timelineArea.setVisibility(View.GONE);

        // Category button
        categoryButton = (TextView) view.findViewById(R.id.category_btn);
        categoryButton.setText("所有图片");

        categoryButton.setOnClickListener(new CategoryClickListener(this));

        // Preview button
        previewButton = (Button) view.findViewById(R.id.preview);
        // Whether show select count
        if (selectedPaths == null || selectedPaths.size() <= 0) {
            // With nothing preselected the button starts disabled with the bare label; selectImage
            // enables it and adds the count once a path is picked.
            previewButton.setText("预览");
            previewButton.setEnabled(false);
        }
        previewButton.setOnClickListener(new PreviewClickListener(this));
        // Image grid
        gridView = (GridView) view.findViewById(R.id.grid);
        gridView.setOnScrollListener(new GridScrollListener(this));
        imageAdapter.setGridView(gridView);
        gridView.setAdapter(imageAdapter);
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this, selectMode));

        // Folder adapter
        folderAdapter = new FolderListAdapter(getActivity());

        initFolderPopup();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    protected int setContentLayout() {
        return 0;
    }

    /**
     * Init select folder view
     */
    private void initFolderPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.mps_layout_folder, null);

        // Full screen width and two thirds of the height, multiplied before dividing: for a
        // 1920-pixel screen that is 1920 * 2 / 3 = 1280.
        folderPopup = new PopupWindow(
                popupView,
                DeviceInfo.screenWidth,
                DeviceInfo.screenHeight * 2 / 3);
        folderPopup.setAnimationStyle(R.style.DialogAnimation);

        folderPopup.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, and focusable lets it take key events such as back.
        folderPopup.setBackgroundDrawable(new ColorDrawable());
        folderPopup.setOutsideTouchable(true);

        folderListView = (ListView) popupView.findViewById(R.id.listview);
        folderListView.setAdapter(folderAdapter);

        folderListView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Default fragment Loader
        getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageCursorCallbacks(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for REQUEST_CAMERA reports the photo; a cancelled capture reports
            // nothing.
            if (requestCode == REQUEST_CAMERA) {
                // camera capture succeeded
                if(cameraFile != null && callback != null) {
                    callback.onCameraPhotoTaken(cameraFile);
                }
            }
        }
    }

    /**
     * Open camera
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Is able to handle the intent
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The camera app writes the full image into cameraFile instead of returning it in the
            // result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), "没有系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Select Image by path
     * @param image
     * @param mode
     * @param position
     */
    final void selectImage(Image image, int mode, int position) {
        if (image != null) {
            // multi mode
            if (mode == MODE_MULTI) {
                if (selectedPaths.contains(image.path)) {
                    selectedPaths.remove(image.path);
                    // The label shows the remaining count; for example, removing one of three
                    // leaves 预览(2), and at zero the button is disabled again.
                    if (selectedPaths.size() != 0) {
                        previewButton.setEnabled(true);
                        previewButton.setText("预览(" + selectedPaths.size() + ")");
                    } else {
                        //when count is 0. disable preview button
                        previewButton.setEnabled(false);
                        previewButton.setText("预览");
                    }

                    if (callback != null) {
                        callback.onImageDeselected(image.path);
                    }
                } else {
                    // Checked before adding: with a limit of 3 and three paths held, a fourth tap
                    // shows the toast and returns before toggleSelected, so the cell stays
                    // unselected.
                    if (maxSelectCount == selectedPaths.size()) {
                        Toast.makeText(getActivity(), "最多选择" + maxSelectCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    selectedPaths.add(image.path);
                    previewButton.setEnabled(true);
                    previewButton.setText("预览(" + selectedPaths.size() + ")");
                    if (callback != null) {
                        callback.onImageSelected(image.path);
                    }
                }
                //update UI by select
                imageAdapter.toggleSelected(image, position);

                // single mode
            } else if (mode == MODE_SINGLE) {
                // Single mode keeps no selection and only asks the host to preview the tapped
                // path.
                if (callback != null) {
                    callback.onPreviewRequested(image.path);
                }
            }
        }
    }

    void onImagesLoaded(List<Image> data) {
        int count = data.size();
        for (int i = 0; i < count; i++) {
            Image image = data.get(i);
            // Grouping happens only on the first call. For example, if Folder.equals matches
            // folders of the same directory, /a/x.jpg, /a/y.jpg and /b/z.jpg give folder a with
            // two images and cover x.jpg, and folder b with one.
            if (!foldersLoaded) {
                //folders not loaded yet, group images by parent folder
                File imageFile = new File(image.path);
                File folderFile = imageFile.getParentFile();

                Folder folder = new Folder();
                folder.name = folderFile.getName();
                folder.path = folderFile.getAbsolutePath();
                folder.cover = image;

                // Whether a new Folder counts as present depends on Folder.equals; on a match the
                // image joins the existing entry, whose cover stays the first image seen, and the
                // new Folder is dropped.
                if (!folders.contains(folder)) {
                    //add to category(folders) if path not exist in folders
                    List<Image> imageList = new ArrayList<Image>();
                    imageList.add(image);
                    folder.images = imageList;
                    folders.add(folder);
                } else {
                    // update folder image list
                    Folder f = folders.get(folders.indexOf(folder));
                    f.images.add(image);
                }
            }
        }

        // The grid always gets the full new list, even on later calls when the folders stay as
        // first built; preselected paths are reapplied after the data so their cells show as
        // selected.
        imageAdapter.setData(data);
        if (selectedPaths != null && selectedPaths.size() > 0) {
            // update status
            imageAdapter.setSelectedPaths(selectedPaths);
        }
        folderAdapter.setData(folders);
        foldersLoaded = true;
    }
}
