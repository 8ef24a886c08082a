/*
 * Turns each incoming Firebase data message into an explicit broadcast to MessageRecevie, which
 * decides whether to show a notification. Only the "msg", "type" and "url" data keys are
 * forwarded, and any other keys are dropped.
 */
package com.norneria.baseapp.push;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FcmListenerService extends FirebaseMessagingService
{
    private Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {//메세지 수신 시

        context=this;

        Map<String, String> fcmMsg = remoteMessage.getData(); // 넘어온 파라미터 전부 저장


        Intent intent = new Intent(context, MessageRecevie.class);
        intent.setAction("MessageRecevie");
        // A key missing from the payload is sent as an empty string, so the receiver always gets
        // non-null extras and treats an empty msg as nothing to show.
        intent.putExtra("msg",fcmMsg.get("msg")==null?"":fcmMsg.get("msg").toString());
        intent.putExtra("type",fcmMsg.get("type")==null?"":fcmMsg.get("type").toString());
        intent.putExtra("url",fcmMsg.get("url")==null?"":fcmMsg.get("url").toString());



        sendBroadcast(intent); // 브로드 캐스트

    }


}
