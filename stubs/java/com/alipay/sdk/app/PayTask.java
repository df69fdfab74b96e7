// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): payV2 never pays. It always answers
// as if the user cancelled: resultStatus "6001", memo "用户中途取消", result "".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
