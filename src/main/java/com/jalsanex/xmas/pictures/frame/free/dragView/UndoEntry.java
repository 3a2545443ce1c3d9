/*
 * Immutable record of one undoable change: the affected item, an action kind from ActionKind, and
 * a matrix, which addItem leaves null for ADD entries and sets for TRANSFORM entries.
 */
package com.jalsanex.xmas.pictures.frame.free.dragView;

import android.graphics.Matrix;

import com.google.android.gms.common.internal.c;

public final class UndoEntry {
    public static final class ActionKind {
        protected ActionKind() {
        }

        public static final int ADD = 1;
        public static final int TRANSFORM = 2;
        private static int SPARE = 3;
    }

    private final c item;
    private final Matrix matrix;
    private final int action;

    public UndoEntry(c item, Matrix matrix, int action) {
        this.item = item;
        this.matrix = matrix;
        this.action = action;
    }
}
