// Stand-in for the pay plug-in's task result message (outside code); the callers only pass it on.
package com.bramelio.plugin.core.task.dto;

public class TaskMessage {
}
