// Stand-in for PopLayer (com.github.codesniper.poplayer, Popi), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.pop;

import com.github.codesniper.poplayer.PopLayerView;

/** A queued pop: its id, priority (smaller shows first), type, cancel type and view. */
public class Popi {
    private final int mPopId;
    private final int mPriority;
    private final int mPopType;
    private final int mCancelType;
    private final PopLayerView mLayerView;

    private Popi(Builder builder) {
        mPopId = builder.popId;
        mPriority = builder.priority;
        mPopType = builder.popType;
        mCancelType = builder.cancelType;
        mLayerView = builder.layerView;
    }

    public int getPopId() {
        return mPopId;
    }

    public int getPriority() {
        return mPriority;
    }

    public int getPopType() {
        return mPopType;
    }

    public int getCancelType() {
        return mCancelType;
    }

    public PopLayerView getLayerView() {
        return mLayerView;
    }

    public static class Builder {
        private int popId;
        private int priority;
        private int popType;
        private int cancelType;
        private PopLayerView layerView;

        public Builder setmPopId(int popId) {
            this.popId = popId;
            return this;
        }

        public Builder setmPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setmPopType(int popType) {
            this.popType = popType;
            return this;
        }

        public Builder setmCancelType(int cancelType) {
            this.cancelType = cancelType;
            return this;
        }

        public Builder setLayerView(PopLayerView layerView) {
            this.layerView = layerView;
            return this;
        }

        public Popi build() {
            return new Popi(this);
        }
    }
}
