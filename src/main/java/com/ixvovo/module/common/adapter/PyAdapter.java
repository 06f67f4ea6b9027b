/*
 * The constructor sorts a copy of the given entries and builds one flat list, with a LetterEntity
 * header row placed between letter groups. Every later call reads that list by adapter position:
 * view type, create, bind, count and letter lookup. Subclasses supply both kinds of holder through
 * the abstract create and bind methods, and the base picks one by whether the row is a header. The
 * list is filled only in the constructor, so later changes to the passed list never show.
 */
package com.ixvovo.module.common.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.module.common.bean.PyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A list sorted by each entry's pinyin, with a letter header row before the first entry of each
 * letter; entries that start with no letter A-Z go under "#", after Z.
 */
public abstract class PyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_LETTER = 0;
    private static final int TYPE_ENTITY = 1;
    private final List<PyEntity> entities = new ArrayList<>();

    public PyAdapter(List<? extends PyEntity> datas) {
        List<PyEntity> sorted = new ArrayList<>(datas);
        // Letter groups sort A to Z with "#" last; inside a group, entries are ordered by pinyin
        // ignoring case.
        Collections.sort(sorted, (a, b) -> {
            String la = letterOf(a), lb = letterOf(b);
            if (!la.equals(lb)) {
                // Example: comparing "#" with "B" returns 1, so the "#" entry sorts after every B
                // entry.
                return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
            }
            return a.getPinyin().toLowerCase(Locale.ROOT).compareTo(b.getPinyin().toLowerCase(Locale.ROOT));
        });
        // Starting from null makes the first entry always get a header, and because the list is
        // grouped by letter, each letter gets one header. Example: pinyins "bai", "an" and "1x"
        // give the rows A, an, B, bai, #, 1x.
        String last = null;
        for (PyEntity entity : sorted) {
            String letter = letterOf(entity);
            if (!letter.equals(last)) {
                entities.add(new LetterEntity(letter));
                last = letter;
            }
            entities.add(entity);
        }
    }

    private static String letterOf(PyEntity entity) {
        String pinyin = entity.getPinyin();
        // Null or empty pinyin counts as "#". The first character is upper-cased, so "zhang" gives
        // Z, while a digit or any character outside A-Z gives "#".
        char first = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The adapter position of a letter's header, or -1 when no entry starts with it. */
    public int getLetterPosition(String letter) {
        // This is a linear scan that ignores case, so "a" finds header "A"; since each letter has
        // one header, the first match is the only one.
        for (int i = 0; i < entities.size(); i++) {
            PyEntity entity = entities.get(i);
            if (entity instanceof LetterEntity && ((LetterEntity) entity).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are told apart by their class, not by where they sit in the list.
        return entities.get(position) instanceof LetterEntity ? TYPE_LETTER : TYPE_ENTITY;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PyEntity entity = entities.get(position);
        if (entity instanceof LetterEntity) {
            onBindLetterHolder(holder, (LetterEntity) entity, position);
        } else {
            onBindHolder(holder, entity, position);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, PyEntity data, int position);

    public abstract void onBindLetterHolder(VH holder, LetterEntity data, int position);

    /** A header row: the letter its entries start with. */
    public static class LetterEntity implements PyEntity {
        /**
         * Holds a letter from A to Z, or "#".
         */
        public final String letter;

        public LetterEntity(String letter) {
            this.letter = letter;
        }

        @Override
        public String getPinyin() {
            return letter.toLowerCase(Locale.ROOT);
        }
    }
}
