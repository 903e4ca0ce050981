/*
 * Holds the resource map in memory and answers which resource is selected. The preference store
 * supplies the chosen type, and a log-out subject reports a store that was never filled. The map
 * stays null until clearItems or the first non-empty mergeResources. getResources hands out a
 * sorted copy that findCurrent searches, and a missing map or a failed lookup emits true on the
 * log-out subject instead of throwing.
 */
package app.resource.store;

import app.base.ResettableBase;
import app.common.PreferenceStore;
import app.resource.Resource;
import app.resource.ResourcePngImages;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import javax.inject.Inject;

import kotlin.UninitializedPropertyAccessException;

public final class ResourceStoreImpl extends ResettableBase implements ResourceStore {
    public final Subject<Boolean> logOutSubject;
    public final PreferenceStore sharedPrefs;

    /**
     * Null until initialised. Reading it while null raises the Kotlin uninitialised-property
     * exception, which sends the methods below to their fallback branches.
     */
    public Map<ResourcePngImages, Resource> resourceMap;

    @Inject
    public ResourceStoreImpl(Subject<Boolean> logOutSubject,
                             PreferenceStore sharedPrefs) {
        this.logOutSubject = logOutSubject;
        this.sharedPrefs = sharedPrefs;
    }

    public void saveSelectedResourceType(int resourceType) {
        sharedPrefs.setSelectedResourceType(resourceType);
    }

    public Pair<ResourcePngImages, Resource> findCurrent() {
        Pair<ResourcePngImages, Resource> current;
        try {
            // -1 means no saved choice, so the first entry of the sorted copy, the one with the
            // highest resource type, is used.
            if (sharedPrefs.getSelectedResourceType() == -1) {
                Map.Entry<ResourcePngImages, Resource> item = CollectionsKt.first(getResources().entrySet());
                current = new Pair<>(item.getKey(), item.getValue());
            } else {
                try {
                    Map.Entry<ResourcePngImages, Resource> elemFound = null;
                    // Looks for the entry whose value has the saved type, and null values never
                    // match. If nothing matches, the first entry is used. For example, saved type
                    // 2 among entries of types 3 and 1 falls back to type 3.
                    for (Map.Entry<ResourcePngImages, Resource> item : getResources().entrySet()) {
                        Resource resource = item.getValue();
                        if ((resource == null ? false : resource.getResourceType() == sharedPrefs.getSelectedResourceType())) {
                            elemFound = item;
                            break;
                        }
                    }
                    if (elemFound == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    current = new Pair<>(elemFound.getKey(), elemFound.getValue());
                } catch (NoSuchElementException e) {
                    Map.Entry<ResourcePngImages, Resource> item = CollectionsKt.first(getResources().entrySet());
                    current = new Pair<>(item.getKey(), item.getValue());
                }
            }
        } catch (Exception e) {
            // Reached when the copy is empty, because first then throws from the fallback too. The
            // default key is paired with a null resource.
            logOutSubject.onNext(true);
            current = new Pair<>(ResourcePngImages.Companion.getDefault(), null);
        }

        return current;
    }

    public Map<ResourcePngImages, Resource> getResources() {
        try {
            Map<ResourcePngImages, Resource> resourceMap = this.resourceMap;
            if (resourceMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resourceMap");
                throw null;
            }
            // Builds a fresh TreeMap on each call, so changing the result leaves the store
            // untouched. Keys with an equal resource type compare equal, so they collapse into one
            // entry.
            TreeMap<ResourcePngImages, Resource> sorted = new TreeMap<>(new ReverseIdComparator<ResourcePngImages>());
            sorted.putAll(resourceMap);
            return sorted;
        } catch (UninitializedPropertyAccessException e) {
            logOutSubject.onNext(true);
            // An uninitialised store signals log out and then reads as empty.
            return MapsKt.emptyMap();
        }
    }

    @Override
    public void clearItems() {
        // Leaves an empty, initialised map, so later reads no longer signal log out and merges go
        // entry by entry.
        this.resourceMap = new LinkedHashMap<>();
    }

    public void mergeResources(Map<ResourcePngImages, Resource> map) {
        try {
            for (Map.Entry<ResourcePngImages, Resource> entry : map.entrySet()) {
                Resource entryValue;
                Map<ResourcePngImages, Resource> resourceMap = this.resourceMap;
                if (resourceMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceMap");
                    throw null;
                }
                ResourcePngImages key = entry.getKey();
                Resource value = entry.getValue();
                if (value != null) {
                    Resource existing = this.resourceMap.get(entry.getKey());
                    // Keeps the local id already stored under the same key. An existing entry with
                    // id 7 passes 7 to the incoming value, while a new key gets 0. The incoming
                    // object itself is changed.
                    value.setLocalId(existing != null ? existing.getLocalId() : 0L);
                    entryValue = value;
                } else {
                    entryValue = null;
                }

                resourceMap.put(key, entryValue);
            }
        } catch (UninitializedPropertyAccessException e) {
            // On an uninitialised store the incoming map itself becomes the store. If the incoming
            // map is empty, the loop never runs and the store stays uninitialised.
            this.resourceMap = map;
        }

    }

    // Orders resource keys by descending resource type.
    public static final class ReverseIdComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T a, T b) {
            // Compares b against a to reverse the order, so types 3 and 1 sort as 3 then 1. Keys
            // must be ResourcePngImages, or the cast fails.
            return ComparisonsKt.compareValues(Integer.valueOf(((ResourcePngImages) b).getResourceType()),
                    Integer.valueOf(((ResourcePngImages) a).getResourceType()));
        }
    }
}
