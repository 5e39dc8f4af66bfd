/*
 * Mirrors a user's settings document from Firestore into a local Realm cache of per-status setting
 * rows, and passes cache changes to a weakly held delegate. register points the base class at the
 * settings document for a uid and stores that uid, which getRealmQuery uses to select version 3
 * rows sorted by status. createUnmanagedCaches splits the document's settings array into one cache
 * object per entry. It accepts the result only when the count equals RECORD_COUNT; otherwise it
 * returns null, and when createIfNotExist is set it also calls the getMiveVoSettingsCount callable
 * function.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import app.sync.RealmQueryHelper;
import app.sync.ReplyUserContinuation;

import app.util.AppHelper;

import app.util2.MiscUtilsKt;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class MiveVoSettingChangeListener extends BaseChangeListener<___MiveVoSetting, DocumentSnapshot> {
    /**
     * Fixed at construction; decides whether an incomplete settings document starts the cloud
     * function call.
     */
    private final boolean createIfNotExist;

    private String uid;

	private boolean first;

    public MiveVoSettingChangeListener(Realm realm, boolean createIfNotExist, WeakReference<?> reference) {
        super(realm, reference);

        this.createIfNotExist = createIfNotExist;
    }

    public final boolean getFirst() {
        return first;
    }

	@Override
	public RealmQuery<___MiveVoSetting> getRealmQuery(Realm in) {
		String uid = this.uid;
        if (uid == null) {
    	    return null;
        }

	    RealmQuery<___MiveVoSetting> realmQuery = RealmQueryHelper.createQuery(in, in, ___MiveVoSetting.class);

	    realmQuery.realm.checkIfValid();
	    realmQuery.equalTo("uid", uid, Case.SENSITIVE);

        realmQuery.realm.checkIfValid();
        realmQuery.equalTo("version", Integer.valueOf(3));

        realmQuery.sort("status", Sort.ASCENDING);
        return realmQuery;
	}

    public final String getUid() {
        return uid;
    }

	@Override
	public void onError(Exception error) {
		AppHelper.showErrorToastDefault(error, null, 1);
	}

	@Override
	public void onEvent(RealmResults<___MiveVoSetting> t, OrderedCollectionChangeSet changeSet) {
		Object obj = getDelegate() != null ? getDelegate().get() : null;
		MiveVoSettingChangeListenerDelegate delegate = obj instanceof MiveVoSettingChangeListenerDelegate ? (MiveVoSettingChangeListenerDelegate) obj : null;
		if (delegate != null) {
			delegate.miveVoSettingCacheDidChange(this, t, changeSet);
		}
	}

	/**
	 * Does nothing once registered; the document reference and uid are set before
	 * super.register().
	 */
	public final void register(String uid) {
		if (isRegistered()) {
			return;
		}
    	setDocumentReference(getRepository().getMiveVoRepository().settingsReference(uid));
		this.uid = uid;
		this.first = true;
    	super.register();
	}

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public Set<___MiveVoSetting> createUnmanagedCaches(DocumentSnapshot remoteResult) {
        // The pattern matches a capital V followed by digits 1 to 9 anywhere in the path, so
        // "settingsV3/abc" becomes "settings/abc".
        String collection = remoteResult.getReference().getPath();
        // Drops the version segments (V1, V2, ...) from the document path
        Pattern pattern = Pattern.compile("V[1-9]+");
        String replacement = "";
        String collectionName = pattern.matcher(collection).replaceAll(replacement);
        String uid = MiscUtilsKt.rootDocumentId(remoteResult.getReference());
        ___MiveVoSetting miveVoSetting;

        Map<String, Object> object = remoteResult.getData();
        // A missing document body, or a settings value that is not an ArrayList, is treated as an
        // empty list.
        Object value = object != null ? object.get("settings") : null;
        ArrayList settings = null;
        if (value instanceof ArrayList) {
            settings = (ArrayList) value;
        }
        settings = settings != null ? settings : new ArrayList<>();
	    Collection<___MiveVoSetting> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
	    for (Object item : settings) {
		    // Each entry is cast to HashMap, so an entry of another type throws
		    // ClassCastException.
		    HashMap it = (HashMap) item;
			miveVoSetting = new ___MiveVoSetting();
		    miveVoSetting.bind(collectionName, uid, it);
		    mapped.add(miveVoSetting);
	    }
	    List<___MiveVoSetting> settingList = new ArrayList<>(mapped);

        // Accepted only when the list is non-empty and its size equals RECORD_COUNT; a document
        // with fewer entries leaves destination null.
        List<___MiveVoSetting> destination = !settingList.isEmpty() && settingList.size() == MiveVo.Companion.getRECORD_COUNT() ? settingList : null;
        // The callable is started without waiting for its result, so this call still returns null.
        // The payload holds the root document id and version 3, and the continuation receives the
        // snapshot and the parsed settings list (an empty list when parsing gives null).
        if (destination == null && createIfNotExist) {
            List miveVoSettings;
            Map<String, Object> object2 = remoteResult.getData();
            miveVoSettings = MiveVoSetting.Companion.getMiveVoSettingsList(object2);
            if (miveVoSettings == null) {
                miveVoSettings = new ArrayList();
            }

            FirebaseFunctions functions = FirebaseFunctions.getInstance();

            Pair[] pairs = new Pair[2];
            String uid2 = MiscUtilsKt.rootDocumentId(remoteResult.getReference());
            pairs[0] = new Pair<String, String>("uid", uid2);
            pairs[1] = new Pair<String, Integer>("version", 3);
            HashMap data = MapsKt.hashMapOf(pairs);
            functions.getHttpsCallable("getMiveVoSettingsCount").call(data).continueWithTask(new ReplyUserContinuation(remoteResult, miveVoSettings));
        }

        Set<___MiveVoSetting> set = destination != null ? CollectionsKt.toSet(destination) : null;

        return set;
    }
}
