package org.bitbucket.lorrovia.framework.mysingle.batch;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.JpaMysingleSubmitApprovalServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Marks the submitted approval documents approved. A step of beans-mysingle-batch.xml.
 */
@Component
public class UpdateApprovalTasklet implements Tasklet {

    @Autowired
    private JpaMysingleSubmitApprovalServiceImpl jpaMysingleSubmitApprovalServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        contribution.incrementWriteCount(jpaMysingleSubmitApprovalServiceImpl.changeStatus("SUBMITTED", "APPROVED"));
        return RepeatStatus.FINISHED;
    }
}
