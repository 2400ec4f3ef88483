// Stand-in for lljjcoder citypicker's CityPickerView (not served by any registry here):
// showCityPicker() lets the user pick a province, then one of its cities, then one of that city's
// districts, each in its own list dialog (the first starts on the configured province), and reports
// them; cancel, back or a touch outside at any step reports onCancel. The data is the app's asset
// province.json: [{"name":..,"cityList":[{"name":..,"area":[..]}]}], read once with org.json.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityPickerView {

    private Context mContext;
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;
    private JSONArray mProvinces;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mProvinces == null) {
            mProvinces = readProvinces();
        }
        int start = -1;
        for (int i = 0; i < mProvinces.length(); i++) {
            if (mProvinces.optJSONObject(i).optString("name").equals(mConfig.getDefaultProvinceName())) {
                start = i;
                break;
            }
        }
        pick("选择省份", mProvinces, start, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final JSONObject province = mProvinces.optJSONObject(which);
                final ProvinceBean provinceBean = new ProvinceBean(province.optString("name"));
                final JSONArray cities = province.optJSONArray("cityList");
                if (cities == null || cities.length() == 0) {
                    mListener.onSelected(provinceBean, null, null);
                    return;
                }
                pick("选择城市", cities, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject city = cities.optJSONObject(which);
                        final CityBean cityBean = new CityBean(city.optString("name"));
                        final JSONArray areas = city.optJSONArray("area");
                        if (areas == null || areas.length() == 0) {
                            mListener.onSelected(provinceBean, cityBean, null);
                            return;
                        }
                        pick("选择区县", areas, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mListener.onSelected(provinceBean, cityBean, new DistrictBean(areas.optString(which)));
                            }
                        });
                    }
                });
            }
        });
    }

    /** One step: a list of the entries' names (an entry is an object with "name", or a string). */
    private void pick(String title, JSONArray entries, int checked, final DialogInterface.OnClickListener onPicked) {
        String[] names = new String[entries.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject entry = entries.optJSONObject(i);
            names[i] = entry != null ? entry.optString("name") : entries.optString(i);
        }
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onPicked.onClick(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mListener.onCancel();
                    }
                })
                .show();
    }

    private JSONArray readProvinces() {
        try (InputStream in = mContext.getAssets().open("province.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // The file ships with the app, so a missing or broken one is a build fault.
            throw new IllegalStateException("cannot read assets/province.json", e);
        }
    }
}
