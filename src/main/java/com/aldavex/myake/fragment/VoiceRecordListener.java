/*
 * Sends a finished voice recording from the chat's record button. For an existing file while
 * online, the recording is saved locally, the newest local message id is read from chatDb and
 * prefixed with msgSeparator to form the upload tag, then uploaded and added to the chat.
 */
package com.aldavex.myake.fragment;

import android.widget.Toast;

import com.aldavex.myake.ui.YakeHelpChatAct;
import com.selrelio.ui.selfview.RecordButton;

import java.io.File;

/** 录音输入监听 */
final class VoiceRecordListener
  implements RecordButton.OnFinishedRecordListener
{
  final ConsultChatFragment owner;

  VoiceRecordListener(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final void onFinishedRecord(String paramString, int paramInt)
  {
    File localFile = new File(paramString);

    if ((paramString != null) && (!"".equals(paramString)) && (localFile.exists()) && (!localFile.isDirectory())){
      String str = "";

      try
      {
        if (this.owner.hostActivity.isNetworkAvailable()){
            this.owner.saveMediaMessage(paramString, false);

            // The id is read right after saveMediaMessage, so it can refer to the row just stored.
            str = this.owner.chatDb.getLastMessageId(this.owner.userId, this.owner.hostActivity.patientUid);
            StringBuilder localStringBuilder = new StringBuilder(String.valueOf(YakeHelpChatAct.msgSeparator));
            String fileName=localStringBuilder.append(str).toString();

            this.owner.uploadFile(paramString, false, fileName);
            this.owner.addLocalMediaMessage(paramString, str, false);
        } else {
            // Offline, nothing is saved or uploaded; only a toast is shown.
            this.owner.hostActivity.toastShort("无网络,请检查网络后重试", true);
        }
       }
      catch (Exception localException)
      {
        localException.printStackTrace();
        // Only a failure after the id was read runs checkSendTimeout with that id. Earlier
        // failures leave str empty.
        if ((str != null) && (!"".equals(str)))
          this.owner.checkSendTimeout(str);
      }

    }else
          Toast.makeText(this.owner.hostActivity, "发送失败", Toast.LENGTH_SHORT).show();


  }
}
