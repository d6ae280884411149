package me.goldze.mvvmhabit.binding.command;

/**
 * A command a layout binds to a view event. It wraps either an action without argument or a
 * consumer of the event's value.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * Runs the wrapped action; does nothing for a consumer command.
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Hands the value to the wrapped consumer; does nothing for an action command.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
