/*
 * Collects an application to become a company user: a user type, company name, contact, phone,
 * region and address, plus two ID-card photos and, for the first type, a business licence photo.
 * Text watchers and popup pickers re-check isComplete to turn the confirm button on or off. Photos
 * come back through onActivityResult and are routed by pictureType to one of three fixed files in
 * app external storage and to their image views. Confirm first uploads the files in one multi-file
 * request, then sends the returned URLs with the form fields in a second request; on success it
 * marks the account and finishes with RESULT_OK.
 */
package com.lib.jiabao.view.main.mine.company;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.lanlatro.httplib.model.BaseBean;
import com.lanlatro.httplib.model.MultiFileUploadBean;
import com.lanlatro.httplib.utils.HAccountManager;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.FileTool;
import com.infrastructure.utils.StringHelper;
import com.infrastructure.utils.SystemUtils;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.ui.HzMultipleText;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.TextWatcherAdapter;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.common.CityCodeManager;
import com.lib.jiabao.view.common.SelectPicture;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyForCompanyUserActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.MTName)
    HzMultipleText MTName;
    @BindView(R.id.MTContactsName)
    HzMultipleText MTContactsName;
    @BindView(R.id.MTContactsPhone)
    HzMultipleText MTContactsPhone;
    @BindView(R.id.MTLocation)
    HzMultipleText MTLocation;
    @BindView(R.id.MTArea)
    HzMultipleText MTArea;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.imgPositivePhoto)
    ImageView imgPositivePhoto;
    @BindView(R.id.btnSelectPositivePhoto)
    Button btnSelectPositivePhoto;
    @BindView(R.id.imgNegativePhoto)
    ImageView imgNegativePhoto;
    @BindView(R.id.btnSelectNegativePhoto)
    Button btnSelectNegativePhoto;
    @BindView(R.id.imgLicensePhoto)
    ImageView imgLicensePhoto;
    @BindView(R.id.btnSelectLicensePhoto)
    Button btnSelectLicensePhoto;

    /**
     * Picker entries for the user type; index 0 shows the licence section and maps to request type
     * 3, while index 1 hides it and maps to type 1.
     */
    String[] displayType = {"企业", "个人"};
    @BindView(R.id.MTType)
    HzMultipleText MTType;
    /**
     * Region code sent as city_id; empty until the area popup sets it from CityCodeManager's
     * current district list, and nothing clears it when the popup opens again.
     */
    private String areaId = "";

    private SelectPicture mSelectPicture;
    /**
     * Recorded by the select buttons when the picture flow starts; onActivityResult reads it to
     * pick which image view and file get the returned bitmap, so it holds whichever button was
     * pressed last.
     */
    private int pictureType; // 保存相片的类型
    /**
     * These values are only compared against pictureType, so they just need to differ from each
     * other.
     */
    private final static int POSITIVE_PHOTO = 138;
    private final static int NEGATIVE_PHOTO = 288;
    private final static int LICENSE_PHOTO = 388;

    /**
     * Each file stays null until its photo is saved; isComplete checks both non-null and exists()
     * for it.
     */
    private File frontPhotoFile;// 身份证正面照
    private File backPhotoFile;// 身份证反面照
    private File licensePhotoFile; // 营业执照
    @BindView(R.id.ll_business_license_title)
    LinearLayout mLlBusinessLicenseTitle;
    @BindView(R.id.ll_business_license_body)
    LinearLayout mLlBusinessLicenseBody;

    /**
     * Starts true, so the licence photo is required until the type popup picks index 1.
     */
    private boolean mIsUploadBusinessLicense = true;//上传营业执照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_company_user);
        // Views must be bound before the listeners below touch the HzMultipleText fields.
        unbinder = ButterKnife.bind(this);
        // Type and area are not typed in, so their popups re-check isComplete on confirm instead
        // of through a text watcher.
        MTType.setOnclick(new HzMultipleText.OnMultipleClickListener() {
            @Override
            public void onClick(View v) {
                setTypeChoose();
            }
        });
        MTArea.setOnclick(new HzMultipleText.OnMultipleClickListener() {
            @Override
            public void onClick(View v) {
                setAreaChoose();
            }
        });
        // Prefills contact and phone from the stored account; a value that fails
        // StringHelper.checkString leaves the field as laid out.
        String contact = HAccountManager.sharedInstance().getNickname();
        if (StringHelper.checkString(contact))
            MTContactsName.setRightText(contact);
        String telephone = HAccountManager.sharedInstance().getPhone();
        if (StringHelper.checkString(telephone))
            MTContactsPhone.setRightText(telephone);


        mSelectPicture = new SelectPicture(activity);

        // Every edit in the four typed fields re-runs isComplete, so clearing any of them turns
        // confirm off at once.
        MTName.getRightEt().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnConfirm.setEnabled(isComplete());
            }
        });
        MTContactsName.getRightEt().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnConfirm.setEnabled(isComplete());
            }
        });
        MTContactsPhone.getRightEt().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnConfirm.setEnabled(isComplete());
            }
        });
        MTLocation.getRightEt().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnConfirm.setEnabled(isComplete());
            }
        });
    }


    /**
     * The three select buttons share one SelectPicture dialog and differ only in the pictureType
     * they record.
     */
    @OnClick({R.id.btnConfirm, R.id.btnSelectPositivePhoto, R.id.btnSelectNegativePhoto, R.id.btnSelectLicensePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                uploadFile();
                break;
            case R.id.btnSelectPositivePhoto:
                mSelectPicture.show();
                pictureType = POSITIVE_PHOTO;
                break;
            case R.id.btnSelectNegativePhoto:
                mSelectPicture.show();
                pictureType = NEGATIVE_PHOTO;
                break;
            case R.id.btnSelectLicensePhoto:
                mSelectPicture.show();
                pictureType = LICENSE_PHOTO;
                break;
        }
    }

    private void uploadFile() {
        HttpParams params = new HttpParams();
        // The TreeMap keeps its keys sorted, file[0] before file[1] before file[2]; the licence
        // key is only added when the licence is required.
        TreeMap<String, File> fileMap = new TreeMap<>();

        params.put("file[0]", frontPhotoFile);
        params.put("file[1]", backPhotoFile);
        fileMap.put("file[0]", frontPhotoFile);
        fileMap.put("file[1]", backPhotoFile);

        if (mIsUploadBusinessLicense) {
            params.put("file[2]", licensePhotoFile);
            fileMap.put("file[2]", licensePhotoFile);
        }


        OkGoUtil.postRequestFile(NetworkConfig.MULTI_FILE_UPLOAD, this, fileMap, new ZHStringCallback<MultiFileUploadBean>() {

            @Override
            public void onCode0(MultiFileUploadBean t) {
                LogManager.getLogger().e("MultiFileUploadBean:%s", t);
                // A null list, or a count other than 3 with a licence or 2 without, shows an error
                // toast and stops, so applyCompanyUser never reads a URL index that is not there.
                List<String> urls = t.getData().getUrl();
                if (urls == null || (mIsUploadBusinessLicense && urls.size() != 3) || (!mIsUploadBusinessLicense && urls.size() != 2)) {
                    ToastTools.showToastError(7, new Exception("申请成为企业用户，上传三张图片返回或解析数据不正确，详细信息：" + t.toString()));
                    return;
                }

                // URLs are taken by position: index 0 as the card front, 1 as the card back and 2
                // as the licence; without a licence null is passed instead.
                if (mIsUploadBusinessLicense) {
                    applyCompanyUser(urls.get(0), urls.get(1), urls.get(2));
                } else {
                    applyCompanyUser(urls.get(0), urls.get(1), null);
                }

            }
        });
    }


    /**
     * Sends the form fields with the uploaded image URLs as a sorted TreeMap of strings;
     * license_img is only put in when the licence is required, so the null passed for the other
     * type never reaches the request.
     */
    private void applyCompanyUser(String card_front_img, String card_back_img, String license_img) {

        String name = MTName.getRightEtText().trim();
        String contactsName = MTContactsName.getRightEtText().trim();
        String contactsPhone = MTContactsPhone.getRightEtText().trim();
        // Example: picker index 1 puts displayType[1] into MTType, giving type 1; index 0, or any
        // other text, gives type 3.
        int type = 0;
        if (MTType.getRightText().equals(displayType[1]))
            type = 1;
        else
            type = 3;
        LogManager.getLogger().e("type:%s", type);
        String location = MTLocation.getRightEtText().trim();


        Map<String, String> params = new HashMap<>();
        Map<String, String> treeParams = new TreeMap<>();

        if (mIsUploadBusinessLicense) {
            params.put("license_img", license_img);
            treeParams.put("license_img", license_img);
        }

        treeParams.put("type", String.valueOf(type));
        treeParams.put("contact", contactsName);
        treeParams.put("telephone", contactsPhone);
        // areaId can still be empty here if the area popup never set it, since isComplete checks
        // only the area text and not this code.
        treeParams.put("city_id", areaId);
        treeParams.put("detail_address", location);
        treeParams.put("card_front_img", card_front_img);
        treeParams.put("card_back_img", card_back_img);
        treeParams.put("company_name", name);


        OkGoUtil.postRequest(NetworkConfig.CUSTOMER_user_apply_commpany_user, this, treeParams, new ZHStringCallback<BaseBean>() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                LogManager.getLogger().e("申请成为企业:%s", s);
            }

            @Override
            public void onCode0(BaseBean t) {
                ToastTools.showToast("申请成为企业用户成功");
                HAccountManager.sharedInstance().setIs_company(2);
                setResult(RESULT_OK);
                finish();
            }
        });


    }

    private void setTypeChoose() {

        // Dims the window to 0.7 before opening the single-column picker; the dismiss listener
        // below restores full alpha, so the cancel and confirm paths both end with the background
        // restored.
        SystemUtils.backgroundAlpha(activity, 0.7);
        View view = SystemUtils.getParentPopuwindow(activity, R.layout.popu_choose);
        TextView txtCancel = view.findViewById(R.id.txtCancel);
        TextView txtConfirm = view.findViewById(R.id.txtConfirm);
        TextView txtChooseTitle = view.findViewById(R.id.txtChooseTitle);
        final NumberPickerView picker = view.findViewById(R.id.number_picker);

        txtChooseTitle.setText("选择用户类型");
        // 设置按钮的点击事件
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.parentpopupWindow.dismiss();

            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // picker.getValue() indexes displayType directly, so the shown text and the
                // licence switch below follow the same index.
                MTType.setRightText(displayType[picker.getValue()]);
                SystemUtils.parentpopupWindow.dismiss();

                if (picker.getValue() == 0) {
                    setIsUploadBusinessLicense(true);
                } else if (picker.getValue() == 1) {
                    setIsUploadBusinessLicense(false);
                }
                // Re-checked after the switch because picking index 1 drops the licence photo
                // requirement and index 0 brings it back.
                btnConfirm.setEnabled(isComplete());
            }
        });
        picker.refreshByNewDisplayedValues(displayType);
        SystemUtils.parentpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.backgroundAlpha(activity, 1.0);

            }
        });
    }

    /**
     * 设置 是否上传营业执照
     *
     * @param isUpload
     */
    private void setIsUploadBusinessLicense(boolean isUpload) {
        // GONE removes both licence layouts from the layout; an already saved licence file is kept
        // and counts again if the type switches back to index 0.
        mIsUploadBusinessLicense = isUpload;
        if (mIsUploadBusinessLicense) {
            mLlBusinessLicenseTitle.setVisibility(View.VISIBLE);
            mLlBusinessLicenseBody.setVisibility(View.VISIBLE);
        } else {
            mLlBusinessLicenseTitle.setVisibility(View.GONE);
            mLlBusinessLicenseBody.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picture flow in stages: for 497 and 70 the chosen image goes to
        // startImageZoom, for 287 the bitmap in the extras is saved below, and any other request
        // code returns at once.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 497:
                // A result that is not OK shows a toast and opens the selector again.
                if (resultCode != RESULT_OK) {
                    ToastTools.showToast("你没有选择图片哦");
                    mSelectPicture.show();
                    return;
                }
                if (data != null) {
                    Uri uri = data.getData();
                    mSelectPicture.startImageZoom(uri);
                    LogManager.getLogger().e("相册选择图片uri:%s", uri);
                }
                return;
            case 70:
                if (resultCode != RESULT_OK) { //此处的 RESULT_OK 是系统自定义得一个常量
                    ToastTools.showToast("你没有拍照哦");
                    mSelectPicture.show();
                    return;
                }
                // The image is read back through a FileProvider URI whose authority is the package
                // name plus .provider, pointing at SelectPicture's camera file.
                if (SelectPicture.hasSdcard()) {
                    Uri imageUri = FileProvider.getUriForFile(activity,
                            getApplicationContext().getPackageName() + ".provider", mSelectPicture.getCameraFile());

                    mSelectPicture.startImageZoom(imageUri);
                    LogManager.getLogger().e("相机选择图片uri：%s", imageUri);
                } else {
                    ToastTools.showToast("未找到存储卡，无法存储图片！");
                }
                // This case leaves the switch with break rather than return, so the extras
                // handling below also runs for it.
                break;
            case 287:
                // 裁剪后的图片在下面处理
                break;
            default:
                return;
        }

        // From here the result must carry a Bitmap under the extras key data; a null intent or
        // null extras changes nothing.
        if (data == null) {
            return;
        }

        Bundle extras = data.getExtras();

        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");

            // The file is deleted before writing, so if saveBitmap throws no earlier photo is left
            // and isComplete reports that photo as missing; the enable call inside the try is
            // skipped in that case.
            if (pictureType == POSITIVE_PHOTO) {
                imgPositivePhoto.setImageBitmap(bitmap);

                try {
                    // A fixed name under getExternalFilesDir(null) means each new photo of a kind
                    // replaces the last one.
                    frontPhotoFile = new File(getExternalFilesDir(null), "front_photo.jpg");
                    if (frontPhotoFile.exists()) {
                        frontPhotoFile.delete();
                    }
                    FileTool.saveBitmap(bitmap, frontPhotoFile);
                    btnConfirm.setEnabled(isComplete());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (pictureType == NEGATIVE_PHOTO) {
                imgNegativePhoto.setImageBitmap(bitmap);


                backPhotoFile = new File(getExternalFilesDir(null), "back_photo.jpg");
                if (backPhotoFile.exists()) {
                    backPhotoFile.delete();
                }
                try {
                    FileTool.saveBitmap(bitmap, backPhotoFile);
                    btnConfirm.setEnabled(isComplete());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (pictureType == LICENSE_PHOTO) {
                imgLicensePhoto.setImageBitmap(bitmap);


                licensePhotoFile = new File(getExternalFilesDir(null), "license_photo.jpg");
                if (licensePhotoFile.exists()) {
                    licensePhotoFile.delete();
                }
                try {
                    FileTool.saveBitmap(bitmap, licensePhotoFile);
                    btnConfirm.setEnabled(isComplete());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Returns true only when all six text values are non-empty after trim, both card photo files
     * exist, and the licence file exists unless the licence is not required; each value is also
     * logged on every call. Example: with type index 1 chosen and no licence photo taken, the
     * result can still be true.
     */
    public boolean isComplete() {
        String type = MTType.getRightText().trim();
        String name = MTName.getRightEtText().trim();
        String contactsName = MTContactsName.getRightEtText().trim();
        String contactsPhone = MTContactsPhone.getRightEtText().trim();
        String area = MTArea.getRightText().trim();
        String location = MTLocation.getRightEtText().trim();
        LogManager.getLogger().e("type:%s", type);
        LogManager.getLogger().e("name:%s", name);
        LogManager.getLogger().e("contactsName:%s", contactsName);
        LogManager.getLogger().e("contactsPhone:%s", contactsPhone);
        LogManager.getLogger().e("area:%s", area);
        LogManager.getLogger().e("location:%s", location);

        boolean isLicensePhotoComplete;

        // When the licence is not required its file is ignored, so a missing or null
        // licensePhotoFile does not block confirm.
        if (!mIsUploadBusinessLicense) {
            isLicensePhotoComplete = true;
        } else {
            isLicensePhotoComplete = licensePhotoFile != null && licensePhotoFile.exists();
        }

        return !(TextUtils.isEmpty(type) || TextUtils.isEmpty(name) || TextUtils.isEmpty(contactsName) || TextUtils.isEmpty(contactsPhone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(location)) && (frontPhotoFile != null && frontPhotoFile.exists()) && (backPhotoFile != null && backPhotoFile.exists()) && isLicensePhotoComplete;

    }

    /**
     * Opens a three-column picker for province, city and district, filled first from index 0 of
     * the province list and then of the city list; scrolling a column refills the columns to its
     * right from CityCodeManager and updates areaId from that manager's district list.
     */
    private void setAreaChoose() {
        SystemUtils.backgroundAlpha(activity, 0.7);
        View view = SystemUtils.getParentPopuwindow(activity, R.layout.popu_three_row_choose);
        TextView txtCancel = view.findViewById(R.id.txtCancel);
        TextView txtConfirm = view.findViewById(R.id.txtConfirm);
        TextView txtChooseTitle = view.findViewById(R.id.txtChooseTitle);
        final NumberPickerView pickerOne = view.findViewById(R.id.pickerOne);
        final NumberPickerView pickerTwo = view.findViewById(R.id.pickerTwo);
        final NumberPickerView pickerThree = view.findViewById(R.id.pickerThree);

        txtChooseTitle.setText("选择地区");
        // 设置按钮的点击事件
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.parentpopupWindow.dismiss();

            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index1 = pickerOne.getValue();
                int index2 = pickerTwo.getValue();
                int index3 = pickerThree.getValue();
                // The shown text comes from the pickers' displayed values, while areaId is set by
                // the scroll listeners, so the two are filled separately.
                String province = pickerOne.getDisplayedValues()[index1];
                String city = pickerTwo.getDisplayedValues()[index2];
                String district = pickerThree.getDisplayedValues()[index3];
                MTArea.setRightText(province.concat(" ").concat(city.concat(" ").concat(district)));
                btnConfirm.setEnabled(isComplete());


                // A non-empty areaId is kept as is; otherwise it falls back to the first entry of
                // the district list, if that list has any. Example: confirming on first open
                // without scrolling finds areaId empty and takes that first entry.
                if (areaId.length() > 0) {
                } else {
                    if (CityCodeManager.sharedInstance().getDistrictList().size() > 0) {
                        areaId = CityCodeManager.sharedInstance().getDistrictList().get(0).getCodeId();
                    }
                }

                SystemUtils.parentpopupWindow.dismiss();
            }
        });
        // These calls read get(0) on the province and city lists, so both lists need at least one
        // entry before the popup can fill.
        pickerOne.refreshByNewDisplayedValues(CityCodeManager.sharedInstance().getProvinces());
        String[] citys = CityCodeManager.sharedInstance().getCitys(CityCodeManager.sharedInstance().getProvinceList().get(0).getCodeId());
        pickerTwo.refreshByNewDisplayedValues(citys);
        String[] districts = CityCodeManager.sharedInstance().getDistricts(CityCodeManager.sharedInstance().getCityList().get(0).getCodeId());
        pickerThree.refreshByNewDisplayedValues(districts);

        pickerOne.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // A province change refills cities for the new province and districts from index 0
                // of the city list, then points areaId at the first district.
                String[] citys = CityCodeManager.sharedInstance().getCitys(CityCodeManager.sharedInstance().getProvinceList().get(newVal).getCodeId());
                pickerTwo.refreshByNewDisplayedValues(citys);
                String[] districts = CityCodeManager.sharedInstance().getDistricts(CityCodeManager.sharedInstance().getCityList().get(0).getCodeId());
                pickerThree.refreshByNewDisplayedValues(districts);

                if (CityCodeManager.sharedInstance().getDistrictList().size() > 0) {
                    areaId = CityCodeManager.sharedInstance().getDistrictList().get(0).getCodeId();
                }
            }
        });

        pickerTwo.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // A city change refills districts for the city at newVal and resets areaId to the
                // first district, since the district column starts over.
                String[] districts = CityCodeManager.sharedInstance().getDistricts(CityCodeManager.sharedInstance().getCityList().get(newVal).getCodeId());
                if (CityCodeManager.sharedInstance().getDistrictList().size() > 0) {
                    areaId = CityCodeManager.sharedInstance().getDistrictList().get(0).getCodeId();
                }
                pickerThree.refreshByNewDisplayedValues(districts);
            }
        });

        pickerThree.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // The size check keeps newVal inside the district list before its code is read.
                if (CityCodeManager.sharedInstance().getDistrictList().size() > newVal) {
                    areaId = CityCodeManager.sharedInstance().getDistrictList().get(newVal).getCodeId();
                }
            }
        });
        // Any dismissal of the area popup restores the window alpha that was lowered to 0.7 when
        // it opened.
        SystemUtils.parentpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.backgroundAlpha(activity, 1.0);

            }
        });

    }
}
