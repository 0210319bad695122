package com.cyrivik.main.usecases

import com.cyrivik.common.usecases.UseCase

/**
 * Interface for a use case that will provide a correct calendar id for an event.
 *
 *     The first parameter is for the calendar ID.
 *     The second parameter is for the event ID.
 */
interface IGetCorrectCalendarIdUseCase : UseCase<Pair<String?, String?>, String?>
