package org.bitbucket.lorrovia.framework.mysingle.batch;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.MybatisMysingleOrganInfoServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Reads the organizations. A step of beans-mysingle-batch.xml.
 */
@Component
public class SynOrganInfoTasklet implements Tasklet {

    @Autowired
    private MybatisMysingleOrganInfoServiceImpl mybatisMysingleOrganInfoServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        contribution.incrementWriteCount(mybatisMysingleOrganInfoServiceImpl.listOrganInfo().size());
        return RepeatStatus.FINISHED;
    }
}
