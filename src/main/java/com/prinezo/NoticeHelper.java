/*
 * Turns a notice's action URI into either a display sentence (formatNotice) or a navigation
 * (handleAction), using the part before "://" as the action. Both methods find that action's
 * position in the action_uri string array, take the enum constant at the same position, and switch
 * on a case number read from a lazily cached ordinal table; the array order must therefore match
 * the enum order. handleAction then splits the rest of the URI on "/" to get ids. Depending on the
 * action it opens a detail, feed or comment screen, shows a friend picker, or sends an API request
 * whose callback receives this helper. The constructor reads the login token used by those
 * requests.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prinezo.api.ApiClient;
import com.prinezo.constants.FeedAction;
import com.prinezo.feed.Badge;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ItemDetails;
import com.prinezo.feed.Message2;

import java.util.List;

public final class NoticeHelper {
    /**
     * Login token read in the constructor and sent only with the case 6 requests in handleAction.
     */
    private String token;
    /**
     * Supplies the action_uri array and starts every activity; it is also given to the case 6 API
     * client and callback and to the case 19 dialog.
     */
    Context context;
    /**
     * Set by handleAction's flower case; each such call overwrites both values.
     */
    String targetId = "";
    String repId = "";
    /**
     * Read only by handleAction's case 19, so a helper built with null works for formatNotice and
     * every other case.
     */
    private FeedItem dataSource;

    /**
     * Cache for feedActionIndexMap; null until its first call, then reused for the life of the
     * process.
     */
    private static int[] feedActionIds;

    /**
     * Cache for postTypeIndexMap, filled on first use.
     */
    private static int[] postTypeIds;

    /**
     * Cache for noticeActionIndexMap, filled on first use.
     */
    private static int[] noticeActionIds;

    public NoticeHelper(Context c, FeedItem f) {
        this.context = c;
        this.dataSource = f;
        com.baidu.android.common.util.ApiUtils.getLoginPref(this.context, "mid");
        // The token is read once here, so a login change after construction is not seen by this
        // instance.
        this.token = com.baidu.android.common.util.ApiUtils.getLoginPref(this.context, "token");
    }

    /**
     * Maps each FeedActionType ordinal to the case number used by handleAction. Any constant not
     * assigned below keeps 0 and so reaches the default branch.
     */
    private static int[] feedActionIndexMap() {
        if (feedActionIds != null) {
            return feedActionIds;
        }
        // Sized by the enum's constant count, so every ordinal is a valid index.
        int[] iArr = new int[FeedActionType.values().length];
        // Each assignment sits in its own try, so a constant that is missing at run time throws
        // NoSuchFieldError for that slot only and leaves it 0, while the rest of the table is
        // still filled.
        try {
            iArr[FeedActionType.Feed_Action_Birthday_Friend.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Comment.ordinal()] = 5;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Comment_Feed.ordinal()] = 17;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Cute_Competition.ordinal()] = 26;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[FeedActionType.Feed_Action_ErShou_FB.ordinal()] = 24;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[FeedActionType.Feed_Action_ErShou_PL.ordinal()] = 25;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Feed.ordinal()] = 21;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Feed_Response.ordinal()] = 27;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Flower.ordinal()] = 10;
        } catch (NoSuchFieldError e9) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Friend_Accept.ordinal()] = 13;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Friend_Delete.ordinal()] = 15;
        } catch (NoSuchFieldError e11) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Friend_Invite.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Friend_Joinin.ordinal()] = 16;
        } catch (NoSuchFieldError e13) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Friend_Reject.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Group.ordinal()] = 22;
        } catch (NoSuchFieldError e15) {
        }
        try {
            iArr[FeedActionType.Feed_Action_HomePage.ordinal()] = 19;
        } catch (NoSuchFieldError e16) {
        }
        try {
            iArr[FeedActionType.Feed_Action_MSG.ordinal()] = 2;
        } catch (NoSuchFieldError e17) {
        }
        try {
            iArr[FeedActionType.Feed_Action_NotifCenter.ordinal()] = 9;
        } catch (NoSuchFieldError e18) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Post.ordinal()] = 3;
        } catch (NoSuchFieldError e19) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Question.ordinal()] = 4;
        } catch (NoSuchFieldError e20) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Quote.ordinal()] = 6;
        } catch (NoSuchFieldError e21) {
        }
        try {
            iArr[FeedActionType.Feed_Action_SMS.ordinal()] = 7;
        } catch (NoSuchFieldError e22) {
        }
        try {
            iArr[FeedActionType.Feed_Action_SMSCenter.ordinal()] = 8;
        } catch (NoSuchFieldError e23) {
        }
        try {
            iArr[FeedActionType.Feed_Action_Shop.ordinal()] = 11;
        } catch (NoSuchFieldError e24) {
        }
        try {
            iArr[FeedActionType.Feed_Action_TaoBao_URL.ordinal()] = 23;
        } catch (NoSuchFieldError e25) {
        }
        try {
            iArr[FeedActionType.Feed_Action_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e26) {
        }
        try {
            iArr[FeedActionType.Feed_Action_VistHome.ordinal()] = 20;
        } catch (NoSuchFieldError e27) {
        }
        // Stored only after every slot is set, so later calls skip the rebuild.
        feedActionIds = iArr;
        return iArr;
    }

    /**
     * Same table as feedActionIndexMap, with the same case number for each constant name, but
     * keyed by FeedAction ordinals; formatNotice switches on it.
     */
    private static int[] noticeActionIndexMap() {
        int[] iArr = noticeActionIds;
        if (iArr == null) {
            int[] iArr2 = new int[FeedAction.values().length];
            try {
                iArr2[FeedAction.Feed_Action_Birthday_Friend.ordinal()] = 18;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Comment.ordinal()] = 5;
            } catch (NoSuchFieldError e2) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Comment_Feed.ordinal()] = 17;
            } catch (NoSuchFieldError e3) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Cute_Competition.ordinal()] = 26;
            } catch (NoSuchFieldError e4) {
            }
            try {
                iArr2[FeedAction.Feed_Action_ErShou_FB.ordinal()] = 24;
            } catch (NoSuchFieldError e5) {
            }
            try {
                iArr2[FeedAction.Feed_Action_ErShou_PL.ordinal()] = 25;
            } catch (NoSuchFieldError e6) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Feed.ordinal()] = 21;
            } catch (NoSuchFieldError e7) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Feed_Response.ordinal()] = 27;
            } catch (NoSuchFieldError e8) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Flower.ordinal()] = 10;
            } catch (NoSuchFieldError e9) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Friend_Accept.ordinal()] = 13;
            } catch (NoSuchFieldError e10) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Friend_Delete.ordinal()] = 15;
            } catch (NoSuchFieldError e11) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Friend_Invite.ordinal()] = 12;
            } catch (NoSuchFieldError e12) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Friend_Joinin.ordinal()] = 16;
            } catch (NoSuchFieldError e13) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Friend_Reject.ordinal()] = 14;
            } catch (NoSuchFieldError e14) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Group.ordinal()] = 22;
            } catch (NoSuchFieldError e15) {
            }
            try {
                iArr2[FeedAction.Feed_Action_HomePage.ordinal()] = 19;
            } catch (NoSuchFieldError e16) {
            }
            try {
                iArr2[FeedAction.Feed_Action_MSG.ordinal()] = 2;
            } catch (NoSuchFieldError e17) {
            }
            try {
                iArr2[FeedAction.Feed_Action_NotifCenter.ordinal()] = 9;
            } catch (NoSuchFieldError e18) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Post.ordinal()] = 3;
            } catch (NoSuchFieldError e19) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Question.ordinal()] = 4;
            } catch (NoSuchFieldError e20) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Quote.ordinal()] = 6;
            } catch (NoSuchFieldError e21) {
            }
            try {
                iArr2[FeedAction.Feed_Action_SMS.ordinal()] = 7;
            } catch (NoSuchFieldError e22) {
            }
            try {
                iArr2[FeedAction.Feed_Action_SMSCenter.ordinal()] = 8;
            } catch (NoSuchFieldError e23) {
            }
            try {
                iArr2[FeedAction.Feed_Action_Shop.ordinal()] = 11;
            } catch (NoSuchFieldError e24) {
            }
            try {
                iArr2[FeedAction.Feed_Action_TaoBao_URL.ordinal()] = 23;
            } catch (NoSuchFieldError e25) {
            }
            try {
                iArr2[FeedAction.Feed_Action_URL.ordinal()] = 1;
            } catch (NoSuchFieldError e26) {
            }
            try {
                iArr2[FeedAction.Feed_Action_VistHome.ordinal()] = 20;
            } catch (NoSuchFieldError e27) {
            }
            // Cached after building, so later calls return the same array.
            noticeActionIds = iArr2;
            iArr = iArr2;
        }
        return iArr;
    }

    /**
     * Maps com.prinezo.type.FeedType to case numbers: Post is 1 and Question is 2.
     */
    private static int[] postTypeIndexMap() {
        // Built once and cached; other FeedType constants keep 0, which handleAction's inner
        // switch ignores.
        int[] iArr = postTypeIds;
        if (iArr == null) {
            int[] iArr2 = new int[com.prinezo.type.FeedType.values().length];
            try {
                iArr2[com.prinezo.type.FeedType.Post.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr2[com.prinezo.type.FeedType.Question.ordinal()] = 2;
            } catch (NoSuchFieldError e2) {
            }
            postTypeIds = iArr2;
            iArr = iArr2;
        }
        return iArr;
    }

    /**
     * Builds the sentence shown for one notice from its text, sender and badge note. The text must
     * contain an action before "://" that matches an action_uri entry, compared without regard to
     * case.
     */
    public final String formatNotice(Message2 notice) {
        int index;
        String message;
        String url = notice.getText();
        // Only the part before the first "://" is used as the action; the rest of the text is
        // ignored here.
        String action = url.split("://")[0];
        url.split("://");
        String[] actionUris = this.context.getResources().getStringArray(R.array.action_uri);
        // Stops at the first matching entry, so for duplicate entries the earlier position wins.
        for (index = 0; index < actionUris.length; index++) {
            if (actionUris[index].equalsIgnoreCase(action)) {
                break;
            }
        }
        // The constant is chosen by position: a match at action_uri index 3 selects
        // FeedAction.values()[3], and the table maps that constant's ordinal to a case number.
        FeedAction eAction = FeedAction.values()[index];
        switch (noticeActionIndexMap()[eAction.ordinal()]) {
            // Cases 1, 2, 11, 16, 17, 19, 21, 22 and 23 return the sender text unchanged, with no
            // template.
            case 1:
                message = notice.getSender();
                break;
            case 2:
                message = notice.getSender();
                break;
            // Cases 3 to 6, 24 and 25 fill their template with the badge note first and the sender
            // second.
            case 3:
                message = String.format("%s回复了您的贴子『%s』", new Object[]{notice.getBadge().getNote(), notice.getSender()});
                break;
            case 4:
                message = String.format("%s回答了您的问题『%s』", new Object[]{notice.getBadge().getNote(), notice.getSender()});
                break;
            case 5:
                message = String.format("%s评论了的您在『%s』问题中的回答", new Object[]{notice.getBadge().getNote(), notice.getSender()});
                break;
            case 6:
                message = String.format("%s引用了的您的回帖『%s』", new Object[]{notice.getBadge().getNote(), notice.getSender()});
                break;
            // Cases 7, 10, 12 to 15, 20, 26 and 27 use only the badge note; case 8 uses only the
            // sender.
            case 7:
                message = String.format("%s给您发了一条新私信", new Object[]{notice.getBadge().getNote()});
                break;
            case 8:
                message = String.format("您有%s条新私信，请查收", new Object[]{notice.getSender()});
                break;
            // Case 9 produces an empty string, so the row's content view shows nothing.
            case 9:
                message = "";
                break;
            case 10:
                message = String.format("%s送了您一朵小红花", new Object[]{notice.getBadge().getNote()});
                break;
            case 11:
                message = notice.getSender();
                break;
            case 12:
                message = String.format("%s申请加您为好友", new Object[]{notice.getBadge().getNote()});
                break;
            case 13:
                message = String.format("%s接受了您的好友请求，现在你们成为好友了", new Object[]{notice.getBadge().getNote()});
                break;
            case 14:
                message = String.format("很抱歉，%s拒绝了您的好友请求", new Object[]{notice.getBadge().getNote()});
                break;
            case 15:
                message = String.format("很抱歉，%s删除了与您的好友关系", new Object[]{notice.getBadge().getNote()});
                break;
            case 16:
                message = notice.getSender();
                break;
            case 17:
                message = notice.getSender();
                break;
            // Case 18 reverses the usual argument order: the sender fills the first slot and the
            // badge note the second.
            case 18:
                message = String.format("%s是您好友『%s』的宝宝生日，记得去祝贺哦", new Object[]{notice.getSender(), notice.getBadge().getNote()});
                break;
            case 19:
                message = notice.getSender();
                break;
            case 20:
                message = String.format("%s访问了您的首页", new Object[]{notice.getBadge().getNote()});
                break;
            case 21:
                message = notice.getSender();
                break;
            case 22:
                message = notice.getSender();
                break;
            case 23:
                message = notice.getSender();
                break;
            case 24:
                message = String.format("您的好友%s发布了新的闲置商品『%s』", new Object[]{notice.getBadge().getNote(), notice.getSender()});
                break;
            case 25:
                message = String.format("您的好友%s评论了您的闲置商品『%s』", new Object[]{notice.getBadge().getNote(), notice.getSender()});
                break;
            case 26:
                message = String.format("%s评论了您的随手拍活动宝宝萌照", new Object[]{notice.getBadge().getNote()});
                break;
            case 27:
                message = String.format("%s回复了您的评论", new Object[]{notice.getBadge().getNote()});
                break;
            // Reached by case 0, meaning a constant with no table entry; the constant itself is
            // formatted into the generic template through %s.
            default:
                message = String.format("您收到了未知通知,%s", new Object[]{eAction});
                break;
        }
        return message;
    }

    /**
     * Runs the action for a notice URI given in params[0]. Cases 2, 12 and 20 also read params[1]
     * as the user id, so callers must pass it for those actions. Activities start from the stored
     * context.
     */
    public final void handleAction(String... params) {
        Log.e("################Actions#################", "action uri = " + params[0]);
        String url = params[0];
        String action = url.split("://")[0];
        // The URI must contain "://", or this index fails. Everything after the first "://"
        // becomes args.
        String args = url.split("://")[1];
        String[] actionUris = this.context.getResources().getStringArray(R.array.action_uri);
        int index = 0;
        // The same first-match lookup as formatNotice, but the position selects a FeedActionType
        // constant.
        while (index < actionUris.length) {
            if (actionUris[index].equalsIgnoreCase(action)) {
                break;
            }
            index++;
        }
        FeedActionType eAction = FeedActionType.values()[index];
        // Ids are taken by position: for args "a/42/7&b", parts is [a, 42, 7&b], so parts[1] "42"
        // is the item id and "7" is the reply id taken from the third part.
        String[] parts = args.split("/");
        String repId;
        Intent intent;
        ItemDetails chatSubject;
        AlertDialog.Builder builder;
        // Cases that start an activity themselves or show a dialog return early; cases 2, 12, 17,
        // 20 and 27 break so the single startActivity at the end launches their intent.
        switch (feedActionIndexMap()[eAction.ordinal()]) {
            // Cases 2 and 12 build the same feed intent from params[1], with "all" and "tab" false
            // and no "type" extra.
            case 2:
                intent = new Intent(this.context, TabFeed.class);
                intent.putExtra("mid", params[1]);
                intent.putExtra("all", false);
                intent.putExtra("tab", false);
                break;
            // Cases 3 and 5 open the detail screen with tag "0" and case 4 with tag "1". In all
            // three the optional third part supplies "repID", cut at the first "&".
            case 3:
                repId = parts[1];
                chatSubject = new ItemDetails();
                chatSubject.setTag("0");
                chatSubject.setId(repId);
                intent = new Intent(this.context, SquareDetailActivity.class);
                intent.putExtra("subject", chatSubject);
                // The check keeps a two-part URI from failing; without a third part no "repID"
                // extra is added.
                if (parts.length >= 3) {
                    intent.putExtra("repID", parts[2].split("&")[0]);
                }
                this.context.startActivity(intent);
                return;
            case 4:
                chatSubject = new ItemDetails();
                chatSubject.setId(parts[1]);
                chatSubject.setTag("1");
                intent = new Intent(this.context, SquareDetailActivity.class);
                intent.putExtra("subject", chatSubject);
                if (parts.length >= 3) {
                    intent.putExtra("repID", parts[2].split("&")[0]);
                }
                this.context.startActivity(intent);
                return;
            case 5:
                chatSubject = new ItemDetails();
                chatSubject.setId(parts[1]);
                chatSubject.setTag("0");
                intent = new Intent(this.context, SquareDetailActivity.class);
                intent.putExtra("subject", chatSubject);
                if (parts.length >= 3) {
                    intent.putExtra("repID", parts[2].split("&")[0]);
                }
                this.context.startActivity(intent);
                return;
            case 6:
                // postType is set to Post, so the switch below selects postOne.
                com.prinezo.type.FeedType postType = com.prinezo.type.FeedType.Post;
                // Unlike the other cases, this case opens no screen directly; it sends a request
                // and leaves the outcome to DetailOpenCallback, which receives this helper and the
                // post type.
                ApiClient apiClient = new ApiClient(this.context);
                DetailOpenCallback callback = new DetailOpenCallback(this, this.context, true, "提示", "正在处理", true, postType);
                String[] receiverInfo = args.split("/");
                // The id is stored on the helper, so each call overwrites the value left by the
                // previous one.
                this.targetId = receiverInfo[1];
                // Without a third segment, repId is sent as "".
                this.repId = "";
                if (receiverInfo.length > 2) {
                    this.repId = receiverInfo[2].split("&")[0];
                }
                // The inner switch on the fixed Post type always reaches case 1; both requests
                // send the stored token, the target id, a fixed "1", the reply id and an empty
                // string.
                switch (postTypeIndexMap()[postType.ordinal()]) {
                    case 1:
                        apiClient.postOne(this.token, this.targetId, "1", this.repId, "", callback);
                        return;
                    case 2:
                        apiClient.quesOne(this.token, this.targetId, "1", this.repId, "", callback);
                        return;
                    default:
                        return;
                }
            case 12:
                intent = new Intent(this.context, TabFeed.class);
                intent.putExtra("mid", params[1]);
                intent.putExtra("all", false);
                intent.putExtra("tab", false);
                break;
            // The feed id is the second part cut at the first "&", so "a/9&x" opens comments for
            // "9".
            case 17:
                String feedId = parts[1].split("&")[0];
                intent = new Intent(this.context, FeedCommentActivity.class);
                intent.putExtra("feedId", feedId);
                break;
            case 19:
                // Needs the FeedItem given to the constructor; a helper built with null cannot
                // serve this case.
                List<Badge> friends = this.dataSource.parseFriendList();
                Badge buddy;
                // With no friends, the second URI part is used as the user id and that feed opens
                // directly.
                if (friends.size() == 0) {
                    repId = parts[1];
                    intent = new Intent(this.context, TabFeed.class);
                    intent.putExtra("mid", repId);
                    intent.putExtra("all", false);
                    intent.putExtra("tab", false);
                    intent.putExtra("type", FeedType.ALLFEED);
                    this.context.startActivity(intent);
                    return;
                }
                builder = new AlertDialog.Builder(this.context);
                builder.setTitle("想去看看谁的首页");
                // Names are taken from each badge's note, in list order, so dialog item i matches
                // friends.get(i).
                String[] friendNames = new String[friends.size()];
                for (int i = 0; i < friends.size(); i++) {
                    buddy = friends.get(i);
                    friendNames[i] = buddy.getNote();
                }
                // The listener gets the same list, so a tapped index can be matched back to its
                // Badge.
                builder.setItems(friendNames, new ChatFeedDialogClickListener(this, friends));
                builder.create().show();
                return;
            // Same as case 2 but also asks for the ALLFEED type.
            case 20:
                intent = new Intent(this.context, TabFeed.class);
                intent.putExtra("mid", params[1]);
                intent.putExtra("all", false);
                intent.putExtra("tab", false);
                intent.putExtra("type", FeedType.ALLFEED);
                break;
            // Same detail intent as case 3, but it falls through to the shared startActivity below
            // instead of starting here.
            case 27:
                repId = parts[1];
                chatSubject = new ItemDetails();
                chatSubject.setTag("0");
                chatSubject.setId(repId);
                intent = new Intent(this.context, SquareDetailActivity.class);
                intent.putExtra("subject", chatSubject);
                if (parts.length >= 3) {
                    intent.putExtra("repID", parts[2].split("&")[0]);
                }
                break;
            // Every other case number, including 0 for constants missing from the table, does
            // nothing.
            default:
                return;
        }
        this.context.startActivity(intent);
    }
}
