/*
 * Hosts the Cocos2d-x game built from the native cocos2dcpp library and bridges it to Android
 * services: public methods carry requests from the game, and static native methods carry results
 * back. onCreate stores the instance in the static fields mes and mAct, which most static helpers
 * and the helper classes in this package rely on. It then passes the storage path and language to
 * native code and, while JM_Switch is 0, sets up AdMob. Play Games real-time rooms follow one
 * path: an invitation, the inbox or a quick match creates or joins a room, the waiting room opens,
 * and onRoomConnected starts the game and routes messages to Recv. Cloud saves, billing and video
 * ads run through task and listener classes that read this class's static fields.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.jg.maze.R;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.cpp.iabutil.IabHelper;
import org.cocos2dx.cpp.iabutil.IabResult;
import org.cocos2dx.cpp.iabutil.Inventory;
import org.cocos2dx.cpp.iabutil.Purchase;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements
        android.view.View.OnClickListener,
        RealTimeMessageReceivedListener,
        RoomStatusUpdateListener,
        RoomUpdateListener,
        OnInvitationReceivedListener
{
    static final String TAG = "New";

    /**
     * Upper-cased SIM country code read in onCreate; GetContry does not read it and returns a
     * fixed value.
     */
    static String CONTRY;
    /**
     * Device language from onCreate: "zh" becomes "zh-rCN" for the simplified Chinese locale and
     * "en" for any other Chinese locale, while other languages stay as Locale reports them.
     */
    static String LANGUAGE;

    static {
        // Runs once when the class loads, before any instance exists, so the native methods
        // declared below can be bound when first called.
        System.loadLibrary("cocos2dcpp");
    }

    // JNI - LanguageStart
    private static native void LanguageMy(String language);
    private static native void ContryKr(int value);
    /**
     * Goes through MoveToGooglePlayStore, which needs mAct, so it only works after onCreate has
     * run.
     */
    public static void FanPageView()
    {
        MoveToGooglePlayStore(FANPAGE_URL);
    }
    /**
     * Returns the fixed code "IN" and never consults CONTRY.
     */
    public static String GetContry()
    {
        return "IN";
    }
    /**
     * Returns the same fixed "IN" as GetContry.
     */
    public static String getVersionStr()
    {
        return "IN";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Static helpers reach the activity only through these two fields, so they must be set
        // before anything else in onCreate relies on them.
        mes = this;
        mAct = this;

        // The path of the public Downloads directory is handed to native code as its storage
        // directory.
        File externalDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        StorageDirectory( externalDirectory.getPath() );

        LANGUAGE = Locale.getDefault().getLanguage();
        // Worked case: a zh_CN locale gives "zh-rCN", while zh_TW, which is not
        // Locale.SIMPLIFIED_CHINESE, falls through to "en".
        if("zh".equals(LANGUAGE))
        {
            if(Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE))
            {
                LANGUAGE = "zh-rCN";
            }
            else
            {
                LANGUAGE = "en";
            }
        }
        // Native code receives "en-IN" whatever LANGUAGE was computed above.
        LanguageMy("en-IN");

        TelephonyManager tm = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);
        // Only the SIM country "IN" triggers ContryKr(0); any other code, including an empty one
        // when no SIM country is available, sends nothing.
        CONTRY = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
        if("IN".equals(CONTRY))
            ContryKr(0);

        // mediation
        try
        {
            // Default mediation orders: interstitials try AdMob alone, and videos try Vungle, then
            // AppLovin. setConfigJSONOnJAVA can later replace the interstitial order.
            mIntersMediationArray = new JSONArray("[\"admob\"]");
            mVideoMediationArray = new JSONArray("[\"vungle\",\"applovin\"]");
        }
        catch(JSONException e)
        {
            Log.d("JG--","==== JSON ARRAY ERROR:"+e.getMessage());
        }

        // JM_Switch starts at 0, so a default run builds the banners and the interstitial. The
        // same flag gates Flurry, the GameHelper start, ad pause and resume, and billing disposal.
        if(JM_Switch==0)
        {
            initAdmob();
        }

        // Created on the main thread, so the Runnable classes that post from worker threads land
        // back on it. They need onCreate to have run, or handler is still null.
        handler = new Handler();

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // mHelper stays null until GoogleInit runs, so before that only Flurry is started.
        if(JM_Switch==0){
            FlurryAgent.onStartSession(this);
            if (mHelper != null)
            {
                mHelper.onStart(this);
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if(JM_Switch==0){
            FlurryAgent.onEndSession(this);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent)
    {
        // Every result reaches the base class. Select-players and inbox results create or join a
        // room; leaving the waiting room before it is ready leaves the room.
        super.onActivityResult(requestCode, responseCode, intent);
        if (requestCode == RC_SELECT_PLAYERS)
        {
            handleSelectPlayersResult(responseCode, intent);
        }
        else if (requestCode == RC_INVITATION_INBOX)
        {
            handleInvitationInboxResult(responseCode, intent);
        }
        else if (requestCode == RC_WAITING_ROOM && responseCode != Activity.RESULT_OK)
        {
            leaveRoom();
        }
    }


///////////////////////////////////////////////////
/////////////////////Multi Start//////////////
///////////////////////////////////////////////////

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void onP2PConnected(String participantId)
    {
    }

    @Override
    public void onP2PDisconnected(String participantId)
    {

    }

    @Override
    public void onPeerDeclined(Room room, List<String> participantIds)
    {
    }

    @Override
    public void onPeerInvitedToRoom(Room room, List<String> participantIds)
    {
    }

    @Override
    public void onPeerJoined(Room room, List<String> participantIds)
    {

    }

    @Override
    public void onPeerLeft(Room room, List<String> peersWhoLeft)
    {
        // Any peer leaving ends the match on the native side, with the same value 1 that
        // onDisconnectedFromRoom sends.
        recvGameOut(1);
    }

    @Override
    public void onPeersConnected(Room room, List<String> peers)
    {
    }

    @Override
    public void onPeersDisconnected(Room room, List<String> peers)
    {
    }

    @Override
    public void onRoomAutoMatching(Room room)
    {
    }

    @Override
    public void onRoomConnecting(Room room)
    {
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room)
    {
        // A joined room takes the same path as a created one, so accepting an invitation also
        // opens the waiting room on success.
        onRoomCreated(statusCode, room);
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage message)
    {
        // The raw bytes of each message go straight to native Recv; no parsing happens in Java.
        Recv(message.getMessageData());
    }

    @Override
    public void onRoomConnected(int statusCode, Room room)
    {
        // On failure the error dialog shows and the game never starts; mRoomId and mParticipants
        // keep their earlier values.
        if (statusCode != GamesStatusCodes.STATUS_OK)
        {
            showGameError();
            return;
        }
        // mRoomId gates sending and leaving, and mMyId lets the send loops and updateRoom skip
        // this player. Both must be set before updateRoom runs, which returns early while mRoomId
        // is null.
        mRoomId = room.getRoomId();
        mMyId = room.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));
        // updateRoom sets mParticipants and hands native code the opponents' names.
        updateRoom(room);
        // The screen stays on for the match until onLeftRoom clears the flag.
        keepScreenOn();
        startGame(true);
    }

    @Override
    public void onRoomCreated(int statusCode, Room room)
    {
        if (statusCode != GamesStatusCodes.STATUS_OK)
        {
            showGameError();
            return;
        }
        // The waiting room screen reports back through onActivityResult with RC_WAITING_ROOM; the
        // game itself starts from onRoomConnected, not from here.
        showWaitingRoom(room);
    }

    // 필요한 변수들 이니셜라이즈
    static final int[] productPrices = new int[] {
            1100,
            11000,
            55000,
            99000,
    };
    /**
     * Request codes matched in onActivityResult; they must stay distinct. RC_BILLING goes to the
     * billing helper's purchase flow, and the achievements and leaderboards codes only reach the
     * base class.
     */
    static final int RC_BILLING = 20000;
    static final int RC_SELECT_PLAYERS = 10000;
    static final int RC_INVITATION_INBOX = 10001;
    static final int RC_WAITING_ROOM = 10002;
    private static final int RC_SIGN_IN = 9001;
    static final int REQUEST_ACHIEVEMENTS = 11111;
    static final int REQUEST_LEADERBOARDS = 22222;

    public static Context mes = null;

    public static Object getActivity()
    {
        return mes;
    }

    /**
     * Product ids indexed in step with productPrices: index 1 is "mz_gold_3" at price 11000, the
     * price used when ConsumeFinishedListener logs that sale. Reordering one array without the
     * other logs wrong prices.
     */
    public static final String[] productIDs = {
            "mz_gold_1",
            "mz_gold_3",
            "mz_gold_5",
            "mz_gold_6",
    };

    /**
     * Loop bound for productIDs and productPrices in the billing listeners; it must not exceed
     * their length of 4.
     */
    static final int MAXSKUCOUNT = 4;

    ///////////////////////////////////////////////////////////////////////////////
    // Google Service

    public static void CallGoogleHome() {
    }
    public static void CallShopView() {
    }
    /**
     * Must run before sign-in, leaderboards, rooms or snapshots, which all use mHelper or
     * mGoogleApiClient. It casts mAct, so onCreate must have run first.
     */
    public static void GoogleInit() {
        mHelper = new GameHelper(new GameHelperSignInListener((AppActivity) mAct));
        mGoogleApiClient = mHelper.getApiClient();
    }
    /**
     * Gives native code 1 when signed in and 0 otherwise; it needs GoogleInit to have created
     * mHelper.
     */
    public static int GoogleIsSigned() {
        return mHelper.isSignedIn() ? 1 : 0;
    }
    // Signs in as a start does: not after the player signed out.
    public void GoogleAutoLogIn() {
        mHelper.onStart(this);
    }
    /**
     * Sign-in is asynchronous; success arrives in GameHelperSignInListener.onSignInSucceeded,
     * which also runs deferred cloud saves and loads.
     */
    public static void GoogleLogIn() {
        mHelper.beginUserInitiatedSignIn();
    }
    public static void GoogleLogOut() {
        mHelper.signOut();
    }
    static native void GoogleCloudDate(String date);
    static native void GoogleCloudSaveResult(int result);
    static native void GoogleCloudLoad(byte[] data);
    static native void GoogleCloudSaveCall(int value);
    static native void GoogleCloudLoadResult(int result);
    static native void InAppBillingResult(int result);
    static native void InterstitialAdClose(int value);

    private boolean mResolvingConnectionFailure = false;
    private boolean mSignInClicked = false;
    private boolean mAutoStartSignInFlow = true;

    static GoogleApiClient mGoogleApiClient;
    static GameHelper mHelper = null;
    public static Handler handler = null;
    static int Sign_In_Action = 0;

    private static final String LEADERBOARD_SCORE_ID = "LEADERBOARD_SCORE_ID_PLACEHOLDER";
    private static final String LEADERBOARD_STAGE_ID = "LEADERBOARD_STAGE_ID_PLACEHOLDER";

    public void ShowAchievementBoard()
    {
        startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
    }
    public void ShowReaderBoard()
    {
        startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), REQUEST_LEADERBOARDS);
    }
    public static void SendAchievementBoardID(String achievementId)
    {
        Games.Achievements.unlock(mGoogleApiClient, achievementId);
    }
    public static void SendReaderBoardScore(String score)
    {
        // The score arrives as text and is parsed with Long.parseLong, so a non-numeric string
        // throws NumberFormatException before anything is submitted.
        Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_SCORE_ID, Long.parseLong(score));
    }
    public static void SendReaderBoardStage(String Stage)
    {
        Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_STAGE_ID, Long.parseLong(Stage));
    }

    public void OnInvitePlayers()
    {
        // A minimum and maximum of one opponent make every invited room two-player. The chosen ids
        // come back through onActivityResult to handleSelectPlayersResult.
        startActivityForResult(Games.RealTimeMultiplayer.getSelectOpponentsIntent(mGoogleApiClient, 1, 1), RC_SELECT_PLAYERS);
    }
    public void OnSeeInvitations()
    {
        startActivityForResult(Games.Invitations.getInvitationInboxIntent(mGoogleApiClient), RC_INVITATION_INBOX);
    }
    public void OnstartQuickGame()
    {
        // Auto-matches exactly one opponent with an exclusive bitmask of 0; the created room
        // reports to onRoomCreated.
        Games.RealTimeMultiplayer.create(mGoogleApiClient,
                makeRoomConfig().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
    }

    RoomConfig.Builder makeRoomConfig()
    {
        // builder(this) makes the activity the room update listener, and the two setters add it
        // for messages and status, so every room callback lands in this class.
        return RoomConfig.builder(this).setMessageReceivedListener(this).setRoomStatusUpdateListener(this);
    }

    public static void MoveToGooglePlayStore(String url)
    {
        mAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Google Service 끝
    ///////////////////////////////////////////////////////////////////////////////
    @Override public void onInvitationReceived(Invitation invitation){ mIncomingInvitationId = invitation.getInvitationId(); }
    @Override public void onInvitationRemoved(String invitationId){}
    @Override public void onConnectedToRoom(Room room){}
    @Override public void onDisconnectedFromRoom(Room room){ recvGameOut(1); }
    /**
     * Undoes keepScreenOn from onRoomConnected once the leave completes.
     */
    @Override public void onLeftRoom(int statusCode, String roomId){ stopKeepingScreenOn(); }
    public void OnConnect_End(){};


    public static void ShareView() {
    }

    public static void ReviewView() {
        MoveToGooglePlayStore(REVIEW_URL);
    }

    /**
     * Set by cloudsave while signed out and cleared by GameHelperSignInListener after sign-in,
     * which then asks native code to save again.
     */
    static boolean loginAndLaunchSave = false;


    /**
     * Set by cloudload while signed out; after sign-in the listener clears it and calls cloudload
     * again.
     */
    static boolean loginAndLaunchLoad = false;
    /**
     * SaveSnapshotTask resets this to 0 on a successful open or a failed save and adds 1 per
     * conflict. With a limit of 5, the fifth conflict in a row ends with result 1 after four
     * retries.
     */
    static int cloudSaveRetryCount = 0;
    static int MAX_cloudSaveRetryCount = 5;
    private static native void Recv(byte[] msg);
    /**
     * The new thread only posts to handler, so OnInvitePlayers runs on the main thread;
     * SeeInvitations follows the same two-step path.
     */
    public void InvitePlayers(){ (new Thread(new InvitePlayersRunnable(this))).start(); };   // Cocos2d-x 쪽에서 실행시킬 함수
    public void SeeInvitations(){ (new Thread(new SeeInvitationsRunnable(this))).start(); };  // Cocos2d-x 쪽에서 실행시킬 함수
    static String jg_GAMEID = "0";
    private static native void MultiStart(int value);
    void acceptInviteToRoom(String invitationId)
    {
        // The join reports to onJoinedRoom, which reuses onRoomCreated.
        Games.RealTimeMultiplayer.join(mGoogleApiClient, makeRoomConfig().setInvitationIdToAccept(invitationId).build());
    }


    void startGame(boolean multiplayer)
    {
        mMultiplayer = multiplayer;
        MultiStart(1);
    }

    private static native void recvGameOut(int value);
    String mRoomId = null ;
    void keepScreenOn()  // 화면이 꺼지지 않도록 함
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    void stopKeepingScreenOn()  // 화면이 다시 꺼질 수 있도록 함
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    boolean mMultiplayer = false; // 멀티를 하고 있냐 안하고 있냐
    ArrayList<Participant> mParticipants = null;
    String mMyId = null; // 멀티플레이 아이디를 할당받기위해
    String mIncomingInvitationId = null; // 초대받은 사람이 누구냐
    byte[] mMsgBuf = new byte[2]; // 보내는 메세지들

    /**
     * Leaving runs on the main thread through LeaveRoomRunnable and LeaveRoomPostRunnable.
     */
    public void GameOut(){ (new Thread(new LeaveRoomRunnable(this))).start(); }   // 게임 나갈 때
    void leaveRoom()
    {
        // Clearing mRoomId at once makes repeat calls do nothing and stops the send methods, even
        // before onLeftRoom arrives.
        if (mRoomId != null)
        {
            Games.RealTimeMultiplayer.leave(mGoogleApiClient, this, mRoomId);
            mRoomId = null;
        }
    }
    private static Activity mAct = null;

    // Sends reliably to every other joined participant
    public void SendMessage_TCP(final byte[] Message)
    {
        // mRoomId is tested on the caller's thread, but the loop over mParticipants runs later on
        // the UI thread, over the list that updateRoom set. A null callback means no delivery
        // report.
        if (mRoomId != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("JG--", "SendMessage => Send to every other participant - TCP");
                    for (Participant p : mParticipants) {
                        if (!p.getParticipantId().equals(mMyId) && p.getStatus() == Participant.STATUS_JOINED) {
                            Log.d("JG--", "it's an interim score notification, so we can use reliable");
                            Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, null, Message,
                                    mRoomId, p.getParticipantId());
                        }
                    }
                }
            });
        }
    }
    // Sends unreliably to every other joined participant
    public void SendMessage_UDP(final byte[] Message)
    {
        // Same recipients as SendMessage_TCP, but unreliable messages may be lost or arrive out of
        // order, with no report either way.
        if (mRoomId != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("JG--", "SendMessage => Send to every other participant - UDP");
                    for (Participant p : mParticipants) {
                        if (!p.getParticipantId().equals(mMyId) && p.getStatus() == Participant.STATUS_JOINED) {
                            Log.d("JG--", "it's an interim score notification, so we can use unreliable");
                            Games.RealTimeMultiplayer.sendUnreliableMessage(mGoogleApiClient, Message,
                                    mRoomId, p.getParticipantId());
                        }
                    }
                }
            });
        }
    }
    public void Send_Multi(String Event)
    {
        // The Flurry event name joins category and action, so Send_Stage_Clear("7") logs
        // "stageclear" with stage "7", and Send_Multi sends an empty stage.
        sendEvent("multi", Event, "");
    }
    public void Send_Stage_Clear(String Stage_ID)
    {
        sendEvent("stage", "clear", Stage_ID);
    }
    public void Send_Stage_Over(String Stage_ID)
    {
        sendEvent("stage", "over", Stage_ID);
    }

    public static void RF_AD_ad(String GameName) {
    }

    private static native void StorageDirectory(String mPath);
    private static native void TestSignIn(int value);
    private static native void UIWaitingRoom(int value);
    private static native void OtherName(String name);

    public void startQuickGame()
    {
        Log.i("Maze", "Function call - startQuickGame");

        // The worker thread only posts, so the room is created on the handler's main thread.
        Runnable r = new Runnable()
        {
            public void run()
            {
                handler.post(new Runnable()
                {
                    public void run ()
                    {
                        OnstartQuickGame();

                    }
                });
            }
        };

        (new Thread(r)).start();
    }

    private void handleInvitationInboxResult(int response, Intent data)
    {
        if (response == Activity.RESULT_OK)
        {
            // The invitation picked in the inbox comes back as a parcelable extra and is joined by
            // its id.
            acceptInviteToRoom(((Invitation) data.getParcelableExtra(Multiplayer.EXTRA_INVITATION)).getInvitationId());
        }
    }

    private void handleSelectPlayersResult(int response, Intent data)
    {
        if (response == Activity.RESULT_OK)
        {
            // Creates a room that invites the players picked on the select-opponents screen.
            Games.RealTimeMultiplayer.create(mGoogleApiClient,
                    makeRoomConfig().addPlayersToInvite(data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS)).build());
        }
    }

    void showWaitingRoom(Room room)
    {
        // Integer.MAX_VALUE as the minimum to start means the screen waits for all players instead
        // of offering an early start; UIWaitingRoom(1) then tells native code the screen is up.
        startActivityForResult(Games.RealTimeMultiplayer.getWaitingRoomIntent(mGoogleApiClient, room, Integer.MAX_VALUE), RC_WAITING_ROOM);
        UIWaitingRoom(1);
    }

    void showGameError()
    {
        BaseGameUtils.makeSimpleDialog(this, getString(R.string.game_problem)).show();
    }

    /**
     * Accepts the id stored by onInvitationReceived; it stays null until an invitation has
     * arrived.
     */
    public void OnInvitation(){ acceptInviteToRoom(mIncomingInvitationId); };

    public void Invitation() {
        (new Thread(new InvitationRunnable(this))).start();
    }

    /**
     * A null room keeps the previous participant list. The method stops early with no list or no
     * room id. Otherwise it calls OtherName for each joined participant other than this player,
     * which is one call in a two-player room.
     */
    void updateRoom(Room room)
    {
        if (room != null) {
            mParticipants = room.getParticipants();
        }

        if (mParticipants == null) {
            Log.i("JG--", "updateRoom(Room room).");
            return;
        }

        if (mRoomId == null) {
            Log.i("JG--", "updateRoom(Room room).");
            return;
        }

        for (Participant p : mParticipants) { // 게임 진행하고 있는 유저들이 방안에서 어떤 상태에 있는지 알려주는 state
            if (p.getParticipantId().equals(mMyId)) {
                continue;
            }

            if (p.getStatus() != Participant.STATUS_JOINED) {
                continue;
            }
            OtherName(p.getDisplayName());
            Log.i("JG--", "OtherName:" + p.getDisplayName() + ", Contry:" + p.getIconImageUri() + ", HiContry:" + p.getHiResImageUri());


        }

        Log.i("JG--", "updateRoom(Room room).");
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Banners and Vungle are set up only when JM_Switch is 0, and the null checks cover
        // banners that initAdmob left unset.
        if(JM_Switch==0){
            if(adView != null)
                adView.pause();
            if(adView_MID != null)
                adView_MID.pause();

            if (mVunglePub != null) {
                mVunglePub.onPause();
            }
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if(JM_Switch==0){
            if(adView != null)
                adView.resume();
            if(adView_MID != null)
                adView_MID.resume();

            if (mVunglePub != null) {
                mVunglePub.onResume();
            }
        }

    }

    ///////////////////////////////////////////////////////////////////////////////
    ////// AdmobStart

    private static final String ADMOB_APPID = "ADMOB_APP_ID_PLACEHOLDER";
    private static final String AD_UNIT_ID = "ADMOB_BANNER_UNIT_ID_PLACEHOLDER";
    private static final String AD_MID_ID = "ADMOB_MEDIUM_RECTANGLE_UNIT_ID_PLACEHOLDER";
    private static final String AD_FULL_ID = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";

    private static AdView adView = null;
    private static AdView adView_MID = null;
    static int ADMob_MID_First = 0;

    /**
     * Runs on the UI thread. adView is null when neither banner size fits the screen, and then
     * nothing is shown.
     */
    public static void ShowADMob() {
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                if (adView == null)
                    return;
                adView.setVisibility(View.VISIBLE);
                adView.resume();
            }
        });
    }



    public static void HideADMob() {
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                if (adView == null)
                    return;
                adView.setVisibility(View.GONE);
                adView.pause();
            }
        });
    }

    public static void ShowADMob_Mid() {
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                if (ADMob_MID_First == 0) {
                    ADMob_MID_First = 1;
                }

                // adView_MID is created in initAdmob, so this needs initAdmob to have run;
                // ADMob_MID_First above only records that a show happened.
                adView_MID.setVisibility(View.VISIBLE);
                adView_MID.resume();
            }
        });
    }

    public static void HideADMob_Mid() {
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                adView_MID.setVisibility(View.GONE);
                adView_MID.pause();
            }
        });
    }

    void initAdmob()
    {
        MobileAds.initialize(this, ADMOB_APPID);
        try
        {
            //Use height to set ad size
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display display = this.getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);

            // Banner size follows screen height: scale is height over 800, and a banner fits when
            // its pixel height is at most 80 times scale, a tenth of the screen. On a 1600-pixel
            // screen the limit is 160, so a 150-pixel smart banner is used; if it were 180, a
            // 150-pixel regular banner would be tried next.
            float nHeight = outMetrics.heightPixels;
            int smartBannerHeight = AdSize.SMART_BANNER.getHeightInPixels(this);
            int bannerHeight = AdSize.BANNER.getHeightInPixels(this);
            float scale = nHeight / 800;
            if (smartBannerHeight <= 80 * scale)
            {
                adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
            }
            else if (bannerHeight <= 80 * scale)
            {
                adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
            }
            else
            {
                adView = null;
            }

            AdRequest request = new AdRequest.Builder().build();

            if (adView != null)
            {
                adView.setAdUnitId(AD_UNIT_ID);
                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addContentView(adView, adParams);
                // The banner is attached hidden and paused but still loads, so ShowADMob can
                // reveal an ad that may already be ready.
                adView.setVisibility(View.GONE);
                adView.pause();
                adView.loadAd(request);
                adView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Black fills the banner's space behind the loaded ad; the same is
                                // done for the medium rectangle below.
                                adView.setBackgroundColor(Color.BLACK);
                            }
                        });
                    }
                });
            }

            adView_MID = new AdView(this);
            adView_MID.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView_MID.setAdUnitId(AD_MID_ID);
            adView_MID.setVisibility(View.GONE);

            adView_MID.pause();

            // The medium rectangle sits at the bottom of a full-screen wrapper layout and stays
            // hidden and paused until ShowADMob_Mid.
            LinearLayout layout = new LinearLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM;
            addContentView(layout, layoutParams);

            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adParams.gravity = Gravity.BOTTOM;

            layout.addView(adView_MID, adParams);
            adView_MID.loadAd(request);

            adView_MID.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adView_MID.setBackgroundColor(Color.BLACK);
                        }
                    });
                }
            });
            // The first interstitial is loaded now so the first show can be immediate;
            // mAdmobIntersListener reports each close to native code.
            mAdmobInters = new InterstitialAd(this);
            mAdmobInters.setAdListener(mAdmobIntersListener);
            mAdmobInters.setAdUnitId(AD_FULL_ID);
            mAdmobInters.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e) {
            // Any exception ends setup here, so views or the interstitial not yet created stay
            // null.
            Log.i("JG--", "AdMob Failed");
        }
    }

    public static void showMediatedIntersDefault() {
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                // Each AdMob interstitial is shown once, so a fresh one is made and loaded after
                // each show. When none is loaded, native code gets the close signal 1 at once
                // instead of waiting.
                if (mAdmobInters.isLoaded()) {
                    Log.d("JG--", "///////////// show admob!!");
                    mAdmobInters.show();
                    mAdmobInters  = new InterstitialAd(mes);
                    mAdmobInters.setAdListener(mAdmobIntersListener);
                    mAdmobInters.setAdUnitId(AD_FULL_ID);
                    mAdmobInters.loadAd(new AdRequest.Builder().build());
                } else {
                    Log.d("JG--", "                no inters!!");
                    InterstitialAdClose(1);
                }
            }
        });
    }

    /**
     * Replaces the interstitial order with the "mediationArray" field, for example
     * {"mediationArray":["applovin","admob"]}; invalid JSON keeps the old order.
     */
    public static void setConfigJSONOnJAVA(String pJSONStr) {
        try {
            mIntersMediationArray = (new JSONObject(pJSONStr)).getJSONArray("mediationArray");
        } catch (JSONException e) {
            Log.d("JG--", "==== JSON ERROR" + e.getMessage());
        }
    }

    public static void showMediatedIntersConfig() {
        // An empty order falls back to AdMob alone.
        if (mIntersMediationArray.length() == 0) {
            showMediatedIntersDefault();
        } else {
            mAct.runOnUiThread(new Runnable() {
                public void run() {
                    boolean adShowed = false;

                    int i = 0;
                    boolean keepLoop = true;
                    // Tries the names in order and shows the first network with an ad ready;
                    // unknown names are skipped. With ["vungle","admob"], no Vungle ad and a
                    // loaded AdMob ad, i moves from 0 to 1 and AdMob is shown. The AppLovin branch
                    // needs applovinInit to have set mAppLovinInters.
                    while (keepLoop) {
                        try {
                            String adName = mIntersMediationArray.getString(i);
                            Log.d("JG--", "==== inters mediation : checking " + adName);
                            if ("admob".equals(adName)) {
                                if (mAdmobInters.isLoaded()) {
                                    Log.d("JG--", "///////////// show admob!!");
                                    mAdmobInters.show();
                                    mAdmobInters  = new InterstitialAd(mes);
                                    mAdmobInters.setAdListener(mAdmobIntersListener);
                                    mAdmobInters.setAdUnitId(AD_FULL_ID);
                                    mAdmobInters.loadAd(new AdRequest.Builder().build());
                                    adShowed = true;
                                    keepLoop = false;
                                }
                            } else if ("vungle".equals(adName)) {
                                // This placement id is the one VungleAdEventCallback treats as an
                                // interstitial close.
                                if (mVunglePub.isAdPlayable("DEFAULT45337")) {
                                    Log.d("JG--", "~~~~~~~~ show vungle!!");
                                    mVunglePub.playAd("DEFAULT45337", null);
                                    adShowed = true;
                                    keepLoop = false;
                                }
                            } else if ("applovin".equals(adName)) {
                                if (AppLovinInterstitialAd.isAdReadyToDisplay(mAct)) {
                                    Log.d("JG--", "~~~~~~~~ show applovin!!");
                                    mAppLovinInters.show();
                                    adShowed = true;
                                    keepLoop = false;
                                }
                            }

                            if (++i >= mIntersMediationArray.length()) {
                                keepLoop = false;
                            }
                        } catch (JSONException e) {
                            // A bad entry switches to the AdMob-only path, which reports its own
                            // close.
                            Log.d("JG--", "=== mIntersMediationArray JSON Error!! display default!!");
                            showMediatedIntersDefault();
                            return;
                        }
                    }

                    // No network had an ad, so the close signal goes out at once.
                    if (!adShowed) {
                        Log.d("JG--", "                no inters!!");
                        InterstitialAdClose(1);
                    }
                }
            });
        }
    }

    /**
     * Turns an AdMob error code into log text; codes outside the four known ones give an empty
     * string.
     */
    private static String getErrorReason(int errorCode)
    {
        String errorReason = "";
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

    private static InterstitialAd mAdmobInters;
    /**
     * Shared by every interstitial created here. A close sends the same value 1 that the no-ad
     * path sends, so native code gets the same signal either way.
     */
    static AdListener mAdmobIntersListener = new AdListener() {
        public void onAdLoaded() {

        }
        public void onAdFailedToLoad(int errorCode)
        {
            Log.d("JG--", String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode)));
        }
        public void onAdLeftApplication() {

        }
        public void onAdClosed() {
            InterstitialAdClose(1);
        }
    };


    /**
     * 0 enables ads, Flurry, the GameHelper start and billing disposal; any other value skips
     * them.
     */
    static int JM_Switch = 0;

    /**
     * Set in onCreate and by setConfigJSONOnJAVA, and read by showMediatedIntersConfig.
     */
    static JSONArray mIntersMediationArray;

    /**
     * Counts a connecting network as online and returns false with no active network. Needs mAct.
     */
    public static boolean IsOnline() {
        ConnectivityManager cm = (ConnectivityManager) mAct.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    ////////////////////////////////////////////////////////
    /////////////AppLovin Setting
    //////////////////////////////////
    static AppLovinIncentivizedInterstitial mAppLovinVid = null;
    /**
     * Needs applovinInit to have created mAppLovinVid; AppLovinReloadDisplayListener calls this
     * again after each hidden video.
     */
    public static void loadAppLovinVideo() {
        mAppLovinVid.preload(new AppLovinLoadCallback());
    }


    /**
     * The null check lets callers ask before applovinInit has run.
     */
    public static boolean applovinIsReady() {
        return mAppLovinVid != null && mAppLovinVid.isAdReadyToDisplay();
    }

    public static void playAppLovinVideo() {
        // The reward goes through AppLovinRewardCallback, and the next preload starts when the
        // video is hidden.
        mAppLovinVid.show(mAct, new AppLovinRewardCallback(), null, new AppLovinReloadDisplayListener());
    }

    /**
     * Needs mAct from onCreate and must run before any AppLovin interstitial or video is shown; it
     * also starts the first video preload.
     */
    public static void applovinInit() {
        AppLovinSdk.initializeSdk(mAct);
        mAppLovinInters = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mAct), mAct);
        mAppLovinInters.setAdDisplayListener(new AppLovinInterstitialDisplayListener());
        mAppLovinVid = AppLovinIncentivizedInterstitial.create(mAct);
        loadAppLovinVideo();
    }

    ////////////////////////////////////////////////////////
    /////////////Vungle Setting
    //////////////////////////////////

    static JSONArray mVideoMediationArray;

    /**
     * Fixed order on the UI thread, used when the configured video order cannot be read.
     */
    public static void showMediatedVideoAdDefault() {
        mAct.runOnUiThread(new ShowVideoAdRunnable());
    }
    /**
     * Initializes Vungle with both placement ids. VungleInitCallback loads placement "0" on
     * success, and events go to VungleAdEventCallback, replacing any earlier listeners.
     */
    public void initVungleAd() {
        mVunglePub.init(this, vungleAppID, new String[] {vunglePlacementIDV4VC, vunglePlacementIDInters},
                new VungleInitCallback(this));
        mVunglePub.clearAndSetEventListeners(new VungleAdEventCallback(this));
    }
    static final String vungleAppID = "VungleTest";

    static final String vunglePlacementIDV4VC = "DEFAULT";
    static final String vunglePlacementIDInters = "DEFAULT";
    /**
     * One shared Vungle instance, fetched when the class loads.
     */
    static final VunglePub mVunglePub = VunglePub.getInstance();

    static AppLovinInterstitialAdDialog mAppLovinInters = null;

    static native void cppOKtoGiveV4VCReward();



    ///////////////////////////////////////////////////////////
    ////////// Applovin Dialog Interface

    public static boolean isMediatedVideoAdReady() {
        // Uses the same checks as ShowVideoAdRunnable, so true means one of its two branches can
        // play.
        return (mVunglePub.isAdPlayable("0") && IsOnline()) || applovinIsReady();
    }

    public static void showMediatedVideoAdConfig() {
        // Follows mVideoMediationArray on the UI thread; see VideoMediationRunnable.
        mAct.runOnUiThread(new VideoMediationRunnable());
    }



    static IabHelper mHelper_Billing;

    private static final String REVIEW_URL = "market://details?id=com.tp.maze";
    private static final String FANPAGE_URL = "market://details?id=";
    private static final String MOREGAME_URL = "https://play.google.com/store/apps/dev?id=";

    // Consumes every owned product left over from earlier purchases
    static IabHelper.QueryInventoryFinishedListener
            mQueryInvFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        // Only ids in productIDs are checked, and a failed query consumes nothing. Each consume
        // ends in ConsumeFinishedListener, which reports success to native code, so a purchase
        // left unconsumed earlier is reported at this setup.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d("JG--", "Query inventory finished.");

            if (result.isFailure()) {
                Log.d("JG--", "Failed to query inventory: " + result);
            } else {
                ArrayList<Purchase> purchases = new ArrayList<Purchase>();
                for (String sku : productIDs) {
                    if (inventory.hasPurchase(sku)) {
                        purchases.add(inventory.getPurchase(sku));
                    }
                }

                for (Purchase aPurchase : purchases) {
                    Log.d("JG--", "Found unprocessed purchase. Consuming it.");
                    mHelper_Billing.consumeAsync(aPurchase, mConsumeFinishedListener);
                }
            }
        }
    };

    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new ConsumeFinishedListener();
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new PurchaseFinishedListener();

    public void initGoogleIABillingV3() {
        // Setup is asynchronous; BillingSetupListener queries the inventory once it finishes.
        // purchaseIAB needs the mHelper_Billing created here.
        mHelper_Billing = new IabHelper(this);
        mHelper_Billing.startSetup(new BillingSetupListener(this));
    }


    /////////////////////////////////////////////////////
    //PopupPurchase
    /////////////////////////////////////////////////////
    public void purchaseIAB(int purchaseNumber)
    {
        // purchaseNumber is an index into productIDs, 0 to 3, or 6 for the "jq_noad" product;
        // PurchaseRunnable picks the id.
        runOnUiThread(new PurchaseRunnable(this, purchaseNumber));
    }

    ///////////////////////////////////////////////////////
    /// IAP 끝
    ///////////////////////////////////////////////////////


    @Override
    public void onDestroy()
    {
        // Billing is disposed of and the ad views destroyed only when JM_Switch is 0.
        if(JM_Switch==0) {
            if (mHelper_Billing != null)
            mHelper_Billing.dispose();
            mHelper_Billing = null;
            if (adView != null)
                adView.destroy();
            if (adView_MID != null)
                adView_MID.destroy();
        }
        super.onDestroy();
    }


    public void sendEvent( String category, String action, String label )
    {
        // Every event stores its label under the key "stage", even an empty one.
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("stage", label);
        FlurryAgent.logEvent(category+action, eventParams);
    }

    public  static void MessageShow(final String Text)
    {
        // The thread only posts, so the Toast is shown on the handler's main thread with mes as
        // its context.
        Runnable r = new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run()
                    {
                        Toast.makeText(mes, Text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        (new Thread(r)).start();
    }

    // Without sign-in, the save or load is left to GameHelperSignInListener.
    static void cloudsave(byte[] message) {
        if (GoogleIsSigned() == 1)
        {
            new SaveSnapshotTask(message).execute();
        }
        else
        {
            // cloudsave does not keep message. After sign-in the listener calls
            // GoogleCloudSaveCall(1), so native code must call cloudsave again with its data.
            loginAndLaunchSave = true;
            GoogleLogIn();
        }
    }

    static void cloudload() {
        if (GoogleIsSigned() == 1)
        {
            new LoadSnapshotTask().execute();
        }
        else
        {
            // After sign-in the listener clears the flag and calls cloudload again, which then
            // finds the player signed in.
            loginAndLaunchLoad = true;
            GoogleLogIn();
        }
    }
}
