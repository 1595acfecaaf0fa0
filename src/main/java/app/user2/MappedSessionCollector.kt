/*
 * Wraps a collector so each emitted user entity reaches it mapped through ProfileDtoMapper.toUser,
 * while null passes through unchanged.
 */
package app.user2

import app.profile.ProfileDtoMapper
import app.user.UserEntity
import kotlinx.coroutines.flow.FlowCollector

public class MappedSessionCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        delegate.emit((value as UserEntity?)?.let(ProfileDtoMapper::toUser))
    }
}
