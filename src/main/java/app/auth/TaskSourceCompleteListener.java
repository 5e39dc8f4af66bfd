/*
 * Forwards a finished task into a TaskCompletionSource. When TaskExceptionHelper.getTaskException
 * reports an exception, the task and source go to TaskFailure.passTo; otherwise the source is
 * completed with the task's result. A TaskCompletionSource can take a result only once, so
 * completing it a second time elsewhere would make setResult throw.
 */
package app.auth;

import app.tasks.TaskExceptionHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSourceCompleteListener implements OnCompleteListener {
	
	public final TaskCompletionSource source;
	
	public TaskSourceCompleteListener(TaskCompletionSource taskCompletionSource) {
		source = taskCompletionSource;
	}
	
	@Override
	public final void onComplete(Task task) {
		TaskCompletionSource source = this.source;
		if (TaskExceptionHelper.getTaskException(source, "$source", task, "it") != null) {
			androidx.fragment.app.TaskFailure.passTo(task, source);
		} else {
			source.setResult(task.getResult());
		}
	}
}
