// Stand-in for the bot client's task plugin: a Guice module that builds its tasks and runs them each tick.
package gg.squire.client.plugins.fw;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

public abstract class TaskPlugin implements Module {
    @Inject
    private Injector injector;
    private List<Task> tasks = List.of();
    @Getter
    private boolean running;

    public abstract Class<?>[] tasks();

    @Override
    @SuppressWarnings("unchecked")
    public void configure(Binder binder) {
        binder.bind((Class<TaskPlugin>) getClass()).toInstance(this);
    }

    public void start() {
        tasks = Arrays.stream(tasks())
                .sorted(Comparator.comparingInt(task -> -task.getAnnotation(TaskDesc.class).priority()))
                .map(task -> (Task) injector.getInstance(task))
                .toList();
        running = true;
    }

    public void tick() {
        for (Task task : tasks) {
            if (!running || task.run()) {
                return;
            }
        }
    }

    public void forceStop() {
        running = false;
    }
}
