/*
 * Shows the signed-in user's profile page: the header with name and masked phone, an
 * unread-announcement badge, a row of shortcuts that open other screens, and one list that holds
 * either bound children or the user's classes, depending on the account type. initData builds the
 * three network models and the adapter over mList. It then loads the account, and that result
 * decides whether getMyBindChild or getMyClass fills mList. A separate remote config request
 * returns on an OkHttp thread and is passed through handler to the main thread, where it shows or
 * hides the parent functions block. Event bus messages refresh the header or the child list, and
 * onResume, onHiddenChanged and setAnnouncementCount keep the badge current.
 */
package com.zenvira.pellarex.module.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.decoration.MLinearDecoration;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.constants.Constants;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentMyBinding;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.module.bindChild.activity.BindChildActivity;
import com.zenvira.pellarex.module.home.activity.ChangeRoleActivity;
import com.zenvira.pellarex.module.home.activity.ContactActivity;
import com.zenvira.pellarex.module.home.activity.MyIntegralActivity;
import com.zenvira.pellarex.module.home.activity.SettingActivity;
import com.zenvira.pellarex.module.my.activity.UserInfoActivity;
import com.zenvira.pellarex.module.my.popup.UnBindPopup;
import com.zenvira.pellarex.module.notice.activity.AnnouncementListActivity;
import com.zenvira.pellarex.module.student.activity.MyClassActivity;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.dto.bind.MyBindChildBean;
import com.zenvira.pellarex.net.dto.teacher.MyClassBean;
import com.zenvira.pellarex.net.model.AccountModel;
import com.zenvira.pellarex.net.model.BindModel;
import com.zenvira.pellarex.net.model.TeacherModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As MBindHolder this fragment receives the adapter's bind callbacks, so onBindHolder fills every
 * row. As View.OnClickListener it handles every header and shortcut click wired in initListener.
 */
public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> implements View.OnClickListener, MBindHolder {

    private static final String TAG = "MyFragment";

    //是否初始化
    private boolean isInit = false;

    private AccountModel accountModel;
    private BindModel bindModel;
    private TeacherModel teacherModel;
    private RecyclerView.Adapter mAdapter;
    /**
     * Raw list shared with the adapter: it holds MyBindChildBean items for child accounts or
     * ClassInfoBean wrappers for class accounts, never both after a reload, and onBindHolder casts
     * each element according to its layout view type.
     */
    private List mList;

    private UserInfoBean userInfo;
    private UnBindPopup unBindPopup;
    private Handler handler;
    private int type;

    /**
     * The arguments bundle is empty, so every instance starts the same and all its content comes
     * from the network and the event bus.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets isInit first so setAnnouncementCount starts working. It also creates the models before
     * any request that uses them, and attaches the adapter before a callback can fill mList.
     */
    @Override
    public void initData() {
        isInit = true;

        accountModel = new AccountModel();
        bindModel = new BindModel();
        teacherModel = new TeacherModel();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new MLinearDecoration(ScreenUtils.dp2px(getContext(), 20), 1, false));

        // The adapter is built over the very list assigned to mList, so later clear, add and
        // remove calls on mList change what the adapter shows, and each change is followed by a
        // notify call. on(this) routes binding to onBindHolder.
        binding.recyclerView.setAdapter(mAdapter =
                MRecyclerViewAdapter.with(getContext())
                        .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                        .on(this)
                        .get());

        //消息数量
        if (Constants.NO_READ_COUNT <= 0) {
            // INVISIBLE rather than GONE keeps the badge's space in the header layout when the
            // count is zero or negative.
            binding.tvMessage.setVisibility(View.INVISIBLE);
        } else {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvMessage.setText("" + Constants.NO_READ_COUNT);
        }

        //加载用户信息
        if (CurrentUser.checkLogin()) {
            // When nobody is logged in, no account request is made, so mList stays empty and the
            // type-dependent label is left as the layout sets it.
            getAccountData();
        }

        //获取配置
        getData("https://config.example/base-library/raw/master/global.json");


        // The response arrives on an OkHttp worker thread, so it is posted here to run on the main
        // looper before any view is touched. Each instance has its own handler, which holds only
        // that instance.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 17 is the what value getData puts on the message, so only config responses reach
                // this branch.
                switch (msg.what) {
                    case 17:
                        try {
                            String json = (String) msg.obj;
                            Log.e(TAG, "handleMessage: " + json);
                            JSONObject jsonObject = new JSONObject(json);

                            // optBoolean gives false when the key is missing or not a boolean. For
                            // example {"setting":true} shows the block, while {} or
                            // {"setting":"yes"} hides it with GONE.
                            boolean setting = jsonObject.optBoolean("setting");
                            int visibility = setting ? View.VISIBLE : View.GONE;
                            binding.llParentFunctions.setVisibility(visibility);
                        } catch (JSONException e) {
                            // Malformed JSON leaves the parent functions block in whatever
                            // visibility it already had.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };


    }

    /**
     * All these views share this fragment as their listener, so every click is resolved by view id
     * in onClick.
     */
    @Override
    public void initListener() {
        binding.ivUserHead.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.llBinding.setOnClickListener(this);

        binding.llSystemSetting.setOnClickListener(this);
        binding.llCustomerService.setOnClickListener(this);
        binding.tvChangeRole.setOnClickListener(this);

        binding.llMyIntegral.setOnClickListener(this);

        binding.ivNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The avatar and the name fall through to the same case, so both open the user info
        // screen.
        switch (v.getId()) {
            case R.id.iv_user_head:
            case R.id.tv_user_name:
                //个人信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;

            case R.id.iv_notice:
                startActivity(new Intent(getActivity(), AnnouncementListActivity.class));
                break;

            case R.id.ll_binding:
                // 绑定孩子
                startActivity(new Intent(getActivity(), BindChildActivity.class));
                break;

            case R.id.ll_my_integral:
                // 我的积分
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;

            case R.id.ll_system_setting:
                // 系统设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.ll_customer_service:
                // 联系我们
                startActivity(new Intent(getActivity(), ContactActivity.class));
                break;
            case R.id.tv_change_role:
                // 切换角色，跳转到切换界面
                startActivity(new Intent(getActivity(), ChangeRoleActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Needs userInfo to be non-null, and both callers check that first. A phone value of 0 leaves
     * the phone text unchanged rather than clearing it.
     */
    public void init() {
        if (StringUtil.isEmpty(userInfo.getName())) {
            binding.tvUserName.setText("");
        } else {
            binding.tvUserName.setText(userInfo.getName());
        }
        // Any exception while formatting the phone is printed, and the phone text keeps its
        // previous value.
        try {
            if (userInfo.getPhone() != 0) {
                // The number is turned into its decimal string before masking, so any leading zero
                // is not present in what phoneHide receives.
                String phoneNumber = StringUtil.phoneHide("" + userInfo.getPhone());
                binding.tvPhoneNumber.setText("" + phoneNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reacts to only two tags. A null message, an empty tag or any other tag is ignored.
     */
    @Override
    public void EventMessage(EventMessage eventMessage) {
        if (eventMessage == null || StringUtil.isEmpty(eventMessage.TAG)) {
            return;
        }

        if (eventMessage.TAG.equals("MY_FRAGMENT_REFRESH_USER_INFO")) {
            // If no cached bean is stored, the previously loaded userInfo is kept and shown again;
            // with neither, the page is left as it is.
            UserInfoBean tempUserInfo = SharedPreferencesUtils.getBean(getContext(), "USER_INFO_BEAN", UserInfoBean.class);
            if (tempUserInfo != null) {
                userInfo = tempUserInfo;
            }
            if (userInfo != null) {
                init();
            }
        } else if (eventMessage.TAG.equals("BIND_CHILD")) {
            // The child list is reloaded only for account type 1, the same type that
            // getAccountData sends to getMyBindChild.
            if (CurrentUser.getUserInfo() != null && CurrentUser.getUserInfo().getCurrentAccountType() == 1) {
                getMyBindChild();
            }
        }
    }


    /**
     * On success it stores the bean, updates the local user data, fills the header, sets the label
     * and binding row by account type, and then loads the matching list. A failed request or a
     * null bean changes nothing on screen.
     */
    public void getAccountData() {

        accountModel.getAccountData(new MCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    userInfo = userInfoBean;
                    //更新本地缓存信息
                    CurrentUser.updateLocalUserData(getContext(), null, userInfoBean, true);
                    init();

                    // Type 1 shows the children label and the binding shortcut. Type 2 shows the
                    // classes label and hides the shortcut while keeping its space. Any other type
                    // leaves both as they were.
                    if (userInfoBean.getCurrentAccountType() == 1) {
                        binding.tvInfoType.setText(getString(R.string.my_child));
                        binding.llBinding.setVisibility(View.VISIBLE);
                    } else if (userInfoBean.getCurrentAccountType() == 2) {
                        binding.tvInfoType.setText(getString(R.string.my_classes_2));
                        binding.llBinding.setVisibility(View.INVISIBLE);
                    }


                    // Every type other than 1, including unknown ones, loads the class list.
                    if (userInfoBean.getCurrentAccountType() == 1) {
                        getMyBindChild();
                    } else {
                        getMyClass();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }


    /**
     * A non-empty result replaces mList entirely. A null or empty result only swaps the list for
     * the empty image and keeps the old items in mList. On failure the message is shown as a toast
     * and the list is untouched.
     */
    public void getMyBindChild() {
        bindModel.getMyBindChild(new MCallback<List<MyBindChildBean>>() {
            @Override
            public void onSuccess(List<MyBindChildBean> myBindChildBeans) {
                if (myBindChildBeans != null && myBindChildBeans.size() > 0) {
                    //清空数据

                    mList.clear();
                    // The adapter is told about the clear before the insert, so it never holds
                    // stale positions. After the clear pos is 0, so for three children the
                    // inserted range starts at 0 with size 3.
                    mAdapter.notifyDataSetChanged();

                    int pos = mList.size();
                    mList.addAll(myBindChildBeans);
                    mAdapter.notifyItemRangeInserted(pos, mList.size());

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);

            }
        });
    }

    /**
     * Unlike getMyBindChild, mList is cleared before the result is checked, so an empty or null
     * response also empties the list. Failures are silent.
     */
    public void getMyClass() {
        teacherModel.teacherClasses(new MCallback<List<MyClassBean>>() {
            @Override
            public void onSuccess(List<MyClassBean> myClassBeans) {

                //清空数据
                mList.clear();
                mAdapter.notifyDataSetChanged();

                int pos = mList.size();
                if (myClassBeans != null && myClassBeans.size() > 0) {
                    for (MyClassBean myClassBean : myClassBeans) {
                        // Each class is wrapped so that its layout() reports item_class_info,
                        // which sends it to the class branch of onBindHolder.
                        mList.add(new ClassInfoBean(myClassBean));
                    }
                    mAdapter.notifyItemRangeInserted(pos, mList.size());

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * The view type is the item's layout resource id, and the item is read from mList at the
     * holder's current adapter position.
     */
    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder) {

        if (viewType == R.layout.item_my_bind_child) {
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            LinearLayout ll_unbind = holder.itemView.findViewById(R.id.ll_unbind);
            TextView tv_class_name = holder.itemView.findViewById(R.id.tv_class_name);
            TextView tv_sex = holder.itemView.findViewById(R.id.tv_sex);
            // The 16 dp side margins are set on every bind, so recycled views always have them.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 16);

            // The cast relies on rows of this view type only ever holding MyBindChildBean.
            MyBindChildBean bean = (MyBindChildBean) mList.get(holder.getAdapterPosition());
            if (bean != null) {
                if (StringUtil.isEmpty(bean.getName())) {
                    tv_name.setText("");
                } else {
                    tv_name.setText("" + bean.getName());
                }

                // School, grade and class names are joined with no separator, and empty parts are
                // skipped. For example "North", "Grade 3" and "Class 2" become "NorthGrade 3Class
                // 2", and a missing school gives "Grade 3Class 2".
                String className = "";
                if (!StringUtil.isEmpty(bean.getSchoolName())) {
                    className = className + bean.getSchoolName();
                }

                if (!StringUtil.isEmpty(bean.getGradeName())) {
                    if (StringUtil.isEmpty(className)) {
                        className = className + bean.getGradeName();
                    } else {
                        className = className + bean.getGradeName();
                    }
                }

                if (!StringUtil.isEmpty(bean.getClassesName())) {
                    if (StringUtil.isEmpty(className)) {
                        className = className + bean.getClassesName();
                    } else {
                        className = className + bean.getClassesName();
                    }
                }

                tv_class_name.setText(className);

                // Sex 1 appends the male label and 2 the female label. Any other value shows the
                // prefix label alone.
                if (bean.getSex() == 1) {
                    tv_sex.setText(getString(R.string.sex_2) + getString(R.string.man));
                } else if (bean.getSex() == 2) {
                    tv_sex.setText(getString(R.string.sex_2) + getString(R.string.women));
                } else {
                    tv_sex.setText(getString(R.string.sex_2));
                }

                // The popup is created once, with a width of the screen width minus 62 dp, and
                // then reused for every row.
                ll_unbind.setOnClickListener(v -> {
                    if (unBindPopup == null) {
                        unBindPopup = new UnBindPopup(getContext(), ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 62), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // 每次点击都绑定当前条目，避免解绑到首次点击的孩子
                    unBindPopup.setListener(new UnBindPopup.Listener() {
                        @Override
                        public void sure() {
                            // The position is read when the user confirms, not when the row was
                            // bound, so it follows any shift caused by earlier removals.
                            unbindChild(bean.getId(), holder.getAdapterPosition());
                        }
                    });

                    unBindPopup.show(v);
                });

            }

        } else if (viewType == R.layout.item_class_info) {
            TextView tv_class_name = holder.itemView.findViewById(R.id.tv_class_name);
            View circle_view = holder.itemView.findViewById(R.id.circle_view);
            TextView tv_leader = holder.itemView.findViewById(R.id.tv_leader);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 16);

            // The cast relies on rows of this view type only holding ClassInfoBean, which
            // getMyClass guarantees.
            ClassInfoBean classInfoBean = (ClassInfoBean) mList.get(holder.getAdapterPosition());
            if (classInfoBean != null && classInfoBean.getMyClassBean() != null) {
                MyClassBean myClassBean = classInfoBean.getMyClassBean();

                if (StringUtil.isEmpty(myClassBean.getClassesName())) {
                    tv_class_name.setText("");
                } else {
                    tv_class_name.setText("" + myClassBean.getClassesName());
                }

                // INVISIBLE keeps the row's layout the same whether or not the leader marker is
                // shown.
                if (myClassBean.isIsClassesTeacher()) {
                    circle_view.setVisibility(View.VISIBLE);
                    tv_leader.setVisibility(View.VISIBLE);
                } else {
                    circle_view.setVisibility(View.INVISIBLE);
                    tv_leader.setVisibility(View.INVISIBLE);
                }


                // Opens the class screen with the class id, its name and the class-teacher flag
                // taken from this bean.
                holder.itemView.setOnClickListener(v -> {
                    MyClassActivity.jump(getContext(), myClassBean.getClassesId(), myClassBean.getClassesName(), myClassBean.isIsClassesTeacher());
                });
            }
        }
    }

    /**
     * Shows the loading dialog, then sends a JSON body naming the student. On success the row at
     * position is removed and the list that the server returns is ignored. The dialog is dismissed
     * on both success and failure.
     */
    public void unbindChild(int id, int position) {
        showLoadingDialog(getString(R.string.loading_msg));

        JsonObject object = new JsonObject();
        object.addProperty("studentId", id);
        // For an id of 42 the body is {"studentId":42}, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        bindModel.unBindStudent(requestBody, new MCallback<List<MyBindChildBean>>() {
            @Override
            public void onSuccess(List<MyBindChildBean> myBindChildBeans) {
                // position is an int, so List.remove removes by index, not by matching an element.
                mList.remove(position);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // Removing the last child switches to the empty image. Otherwise the visibility
                // stays as it was.
                if (mList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                }

                dismissLoadingDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * When the fragment is shown again through show/hide, onResume is not called, so the badge is
     * refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setAnnouncementCount(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the badge in step with Constants.NO_READ_COUNT each time the fragment resumes,
        // since another screen may have changed the count.
        setAnnouncementCount(true);
    }

    //设置消息
    public void setAnnouncementCount(boolean isViewCreated) {
        // Does nothing until initData has set isInit, which can matter if a resume or hide change
        // arrives first. Visibility is only changed when it differs, while the text is always
        // reset.
        if (isViewCreated && isInit) {
            //消息数量
            if (Constants.NO_READ_COUNT <= 0) {
                if (binding.tvMessage.getVisibility() != View.INVISIBLE) {
                    binding.tvMessage.setVisibility(View.INVISIBLE);
                }
            } else {
                if (binding.tvMessage.getVisibility() != View.VISIBLE) {
                    binding.tvMessage.setVisibility(View.VISIBLE);
                }
                binding.tvMessage.setText("" + Constants.NO_READ_COUNT);
            }
        }
    }


    /**
     * 获取配置信息
     *
     * @param url
     */
    private void getData(String url) {
        // A new client is built for each call, and the request runs asynchronously. Failures are
        // dropped, so the parent functions block keeps its layout visibility.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on the OkHttp thread and handed to handler as message 17.
                // A null body sends no message.
                if (response.body() != null) {
                    String body = response.body().string();
                    Message message = handler.obtainMessage();
                    message.what = 17;
                    message.obj = body;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * The payload variant is empty, so partial rebinds change nothing and rows are only filled by
     * the full onBindHolder.
     */
    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder, List<Object> payload) {

    }


    /**
     * A non-static inner class that wraps one MyClassBean, so that the adapter can pick
     * item_class_info as the row layout through layout().
     */
    public class ClassInfoBean implements MRecyclerViewLinearData {

        private MyClassBean myClassBean;

        public ClassInfoBean(MyClassBean myClassBean) {
            this.myClassBean = myClassBean;
        }

        public MyClassBean getMyClassBean() {
            return myClassBean;
        }

        public void setMyClassBean(MyClassBean myClassBean) {
            this.myClassBean = myClassBean;
        }

        @Override
        public int layout() {
            return R.layout.item_class_info;
        }
    }
}
