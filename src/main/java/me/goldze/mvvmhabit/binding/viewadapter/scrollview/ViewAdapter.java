package me.goldze.mvvmhabit.binding.viewadapter.scrollview;

import androidx.core.widget.NestedScrollView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters for scroll views, called by the generated bindings.
 */
public class ViewAdapter {

    /**
     * Hands every scroll change of the view to the command, wrapped in a NestScrollDataWrapper.
     */
    public static void onScrollChangeCommand(NestedScrollView nestedScrollView, final BindingCommand<NestScrollDataWrapper> onScrollChangeCommand) {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (onScrollChangeCommand != null) {
                    onScrollChangeCommand.execute(new NestScrollDataWrapper(scrollY));
                }
            }
        });
    }

    /**
     * The scroll position after a change, in pixels.
     */
    public static class NestScrollDataWrapper {
        public final int scrollY;

        public NestScrollDataWrapper(int scrollY) {
            this.scrollY = scrollY;
        }
    }
}
